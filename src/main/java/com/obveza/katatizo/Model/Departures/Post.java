package com.obveza.katatizo.Model.Departures;

/**
 * The "post" part of a departure list reply; the app reads nothing from it.
 */
public class Post {
}
