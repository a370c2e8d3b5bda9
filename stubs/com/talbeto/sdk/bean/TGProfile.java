// Stand-in for the TG watch SDK (com.talbeto.sdk, not served by any registry): a bean of the
// virtual watch, with only the members the project calls.
package com.talbeto.sdk.bean;

import java.util.Date;

/** gender 1: male, 0: female. */
public class TGProfile {
    public int height, weight, gender;
    public Date birthday;

    public void setHeight(int height) { this.height = height; }
    public void setWeight(int weight) { this.weight = weight; }
    public void setGender(int gender) { this.gender = gender; }
    public void setBirthday(Date birthday) { this.birthday = birthday; }
}
