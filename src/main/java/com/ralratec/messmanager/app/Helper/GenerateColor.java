/*
 * Makes random colors: an opaque rectangle drawable, or a partly transparent ARGB int.
 */
package com.ralratec.messmanager.app.Helper;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import java.util.Random;

public class GenerateColor {

    public static GradientDrawable getColor(){
        Random rnd = new Random();
        int a = 0;int b=256;
        // nextInt(256) returns 0 to 255, so each channel covers its full range and any opaque
        // color can result.
        int r = a + rnd.nextInt(b);
        int g = a + rnd.nextInt(b);
        int bl = a + rnd.nextInt(b);

        GradientDrawable gradient = new GradientDrawable();
        gradient.setShape(GradientDrawable.RECTANGLE);
        gradient.setColor(Color.rgb(r,g,bl));

        return gradient;
    }

    public static int getColor2(){
        Random rnd = new Random();
        int a = 245;int b= 200;
        int alpha = 200;
        // Alpha is fixed at 200 of 255. Red ranges from 0 to 244, green from 0 to 199 and blue
        // from 0 to 254.
        int r = rnd.nextInt(a);
        int g = rnd.nextInt(b);
        int bl = rnd.nextInt(255);

      return   Color.argb(alpha,r,g,bl);


    }
}
