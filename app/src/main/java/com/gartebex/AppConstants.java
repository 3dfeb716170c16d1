/*
 * Groups fixed app-wide values as public static fields on a final class that is never instantiated
 * here. The values are boxed Double and Integer numbers, language codes, the weekday numbers 1 to
 * 7, default coordinates and order status codes.
 */
package com.gartebex;

@SuppressWarnings("unused")
public final class AppConstants {
    public static final Double locationZoom = 17.0;
    public static final Double distanceLineZoom = 18.5;
    public static final Integer maxPreorderDays = 10;
    public static final Double maxZoom = 22.0;
    public static final Double minZoom = 4.0;
    public static final Integer minAge = 19;

    public static final Integer minCount = 1;

    public static final Integer maxSize = 256;

    public static final String[] languageCodes = {"ru", "az", "en", "tr", "kk", "ka", "ro", "uz"};

    public static final int[] weekDays = {1, 2, 3, 4, 5, 6, 7};

    public static final Double[] defaultCoordinates = {41.300, 69.26667};

    public static final Integer searchRadius = 40;

    /**
     * Order statuses in which the payment method of the order may still be changed.
     */
    public static final Integer[] changePaymentMethodStatusCode = {1, 2, 3, 4};

    /**
     * These are three separate zero-length arrays, so they are distinct objects and identity
     * comparisons between them are false.
     */
    public static final Integer[] emptyIntegersA = {};
    public static final Integer[] emptyIntegersB = {};
    public static final Integer[] emptyIntegersC = {};


    public static final Double ratioLow = 0.7;
    public static final Double ratioHigh = 0.75;

    /**
     * These refer to the same Double objects as ratioLow and ratioHigh (0.7 and 0.75), so changing
     * those values also changes these defaults.
     */
    public static final Double defaultRatioLow = ratioLow;
    public static final Double defaultRatioHigh = ratioHigh;
}
