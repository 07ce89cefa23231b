#!/bin/bash
# Makes R.java for the app and each library package, and the resource apk that Robolectric loads,
# with Debian's aapt v1 against Debian's framework-res.apk (API 29).
set -e
B="$1"; T="$2"
args=(-S "$B/src/main/res")
pkgs=()
while read -r pkg name; do
  args+=(-S "$T/aar-res/$name")
  # androidx.cardview keeps its committed R.java (src/main/java/androidx/cardview)
  [ "$pkg" = androidx.cardview ] || pkgs+=("$pkg")
done < "$T/aar-packages"
mkdir -p "$T/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --max-res-version 29 \
  -M "$B/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  "${args[@]}" -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/postman.ap_"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/postman.ap_
android_custom_package=com.k12.postman
PROPS
