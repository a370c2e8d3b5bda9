// Stand-in for the CRP watch SDK (com.crrepa.ble), which no registry serves: the wearer's profile.
package com.crrepa.ble.conn.bean;

public class CRPUserInfo {
    /** kg, cm, 0 male / 1 female, years. */
    public final int weight;
    public final int height;
    public final int gender;
    public final int age;

    public CRPUserInfo(int weight, int height, int gender, int age) {
        this.weight = weight;
        this.height = height;
        this.gender = gender;
        this.age = age;
    }
}
