/*
 * Empty model class with no fields or methods.
 */
package com.obveza.katatizo.Model;

public class CityMain {
}
