/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.belvavan.shipper.entity;

public class VerificationPwd {
}
