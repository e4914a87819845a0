package com.example.asifkhan.layout2;

// custom permission string used for C2D messaging

public final class Manifest {
    /**
     * This nested class lets code refer to the string as Manifest.permission.C2D_MESSAGE.
     */
    public static final class permission {
        public static final String C2D_MESSAGE = "com.aksonline.aks4life.com.permission.C2D_MESSAGE";
    }
}
