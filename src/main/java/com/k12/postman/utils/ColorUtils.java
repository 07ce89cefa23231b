/*
 * Keeps ten two-color gradients, each a start and end color parsed from hex strings when the
 * object is built, and returns one pair for a given list position so that positions cycle through
 * the same ten gradients.
 */
package com.k12.postman.utils;

import android.graphics.Color;

public class ColorUtils{

    int[] gradient1 = {Color.parseColor("#ABDCFF"),Color.parseColor("#0396FF")};
    int[] gradient2 = {Color.parseColor("#FEB692"),Color.parseColor("#EA5455")};
    int[] gradient3 = {Color.parseColor("#CE9FFC"),Color.parseColor("#7367F0")};
    int[] gradient4 = {Color.parseColor("#90F7EC"),Color.parseColor("#32CCBC")};
    int[] gradient5 = {Color.parseColor("#FFF6BC"),Color.parseColor("#F6416C")};
    int[] gradient6 = {Color.parseColor("#81FBB8"),Color.parseColor("#28C76F")};
    int[] gradient7 = {Color.parseColor("#E2B0FF"),Color.parseColor("#9F44D3")};
    int[] gradient8 = {Color.parseColor("#FFE985"),Color.parseColor("#FA742B")};
    int[] gradient9 = {Color.parseColor("#FCCF31"),Color.parseColor("#F55555")};
    int[] gradient10 = {Color.parseColor("#F761A1"),Color.parseColor("#8C1BAB")};

    /**
     * Order sets the index lookup: index i holds gradient i+1, so reordering changes which
     * gradient each position gets.
     */
    int[][] colorList = new int[][]{gradient1, gradient2, gradient3, gradient4,
            gradient5, gradient6, gradient7,
            gradient8, gradient9, gradient10};

    /**
     * Positions 1 to 9 index directly; every other non-negative position wraps with modulo 10, for
     * example position 0 gives gradient1 and position 23 gives index 3, gradient4.
     */
    public int[] getColors(int position){
        if(position>0 && position<10){
            return colorList[position];
        }
        return colorList[position%10];
    }

}
