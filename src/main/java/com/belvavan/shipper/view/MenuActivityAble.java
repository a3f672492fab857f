/*
 * Receives eight counts or an error, which MenuActivity turns into badges.
 */
package com.belvavan.shipper.view;

public interface MenuActivityAble{
    void sendCoast(int count,int count2,int count3,int count4,int count5,int count6,int count7,int count8);

    void sendError();
}
