/*
 * Empty model class for the shipper screens; implements MainModelAble with no members.
 */
package com.belvavan.shipper.shipper.base;

public class MainModel implements MainModelAble {
}
