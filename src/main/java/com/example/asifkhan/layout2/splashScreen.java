/*
 * Declares splashScreen, an empty class with no fields or methods.
 */
package com.example.asifkhan.layout2;

public class splashScreen {}
