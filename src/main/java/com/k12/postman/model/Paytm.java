/*
 * Holds the payment request values that Gson writes to and reads from JSON under the keys given in
 * each @SerializedName. The constructor sets every field, and getters and setters cover each one.
 * All six values are strings, amount included, so formatting a number such as 150 into "150" or
 * "150.00" is up to whoever builds the object.
 */
package com.k12.postman.model;

import com.google.gson.annotations.SerializedName;

public class Paytm
{




    @SerializedName("itid")
    String itid;

    @SerializedName("oid")
    String oid;

    @SerializedName("website")
    String website;

    @SerializedName("amount")
    String amount;

    @SerializedName("channel")
    String channel;

    @SerializedName("callback_url")
    String callback_url;


    /**
     * Takes the six values in field order and checks none of them; a null stays null, and a
     * default Gson then leaves that key out when serializing.
     */
    public Paytm(String itid, String oid, String website, String amount, String channel, String callback_url) {
        this.itid = itid;
        this.oid = oid;
        this.website = website;
        this.amount = amount;
        this.channel = channel;
        this.callback_url = callback_url;
    }

    public String getItid() {
        return itid;
    }

    public void setItid(String itid) {
        this.itid = itid;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCallback_url() {
        return callback_url;
    }

    public void setCallback_url(String callback_url) {
        this.callback_url = callback_url;
    }
}
