#!/bin/bash
# Unpacks the AARs that Maven copied (Maven puts none on a class path): classes into the class folders,
# res/ (with small fixes for Debian's aapt v1) and manifest packages for scripts/aapt.sh.
set -e
T="$1"
rm -rf "$T/aar-res" && mkdir -p "$T/aar-res" "$T/classes" "$T/test-classes"
: > "$T/aar-packages"
unpack() { # aar dest
  local aar="$1" dest="$2" name tmp
  name=$(basename "$aar" .aar)
  tmp="$T/aar-tmp/$name"
  rm -rf "$tmp" && mkdir -p "$tmp"
  unzip -q -o "$aar" -d "$tmp"
  for j in "$tmp/classes.jar" "$tmp"/libs/*.jar; do
    [ -f "$j" ] && unzip -qq -o "$j" -d "$dest" -x "META-INF/MANIFEST.MF" "module-info.class" 2>/dev/null || true
  done
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ] && [ "$dest" = "$T/classes" ]; then
    mv "$tmp/res" "$T/aar-res/$name"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1)
    echo "$pkg $name" >> "$T/aar-packages"
  fi
}
# AARs built on the old support library (android.support.*): rewritten to AndroidX by the jetifier processor
# (scripts/jetifier), and unpacked in place of the originals.
jetify="library-2.1.4.aar" # com.rengwuxian.materialedittext
for n in $jetify; do
  a="$T/aars/$n"; j="$T/jetified/$n"
  if [ -f "$a" ] && { [ ! -f "$j" ] || [ "$a" -nt "$j" ]; }; then
    mkdir -p "$T/jetified"
    mvn -q -B -f "$(dirname "$0")/jetifier/pom.xml" dependency:build-classpath -Dmdep.outputFile="$T/jetifier-cp.txt"
    java -cp "$(cat "$T/jetifier-cp.txt")" "$(dirname "$0")/jetifier/Jetify.java" "$a" "$j" 2> "$T/jetify.log" \
      || { cat "$T/jetify.log" >&2; exit 1; }
  fi
done
for a in "$T"/aars/*.aar; do
  [ -f "$T/jetified/$(basename "$a")" ] && a="$T/jetified/$(basename "$a")"
  unpack "$a" "$T/classes"
done
for a in "$T"/test-aars/*.aar; do [ -f "$a" ] && unpack "$a" "$T/test-classes"; done
rm -rf "$T/aar-tmp"
# aapt v1 fixes
find "$T/aar-res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="([^"]*)">[^<]*</id>#<item type="id" name="\1"/>#g' \
  -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
  -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g'
find "$T/aar-res" -name '*.xml' \( -path '*/layout*' -o -path '*/menu*' -o -path '*/xml*' \) -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
