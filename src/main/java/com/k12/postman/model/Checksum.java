/*
 * Carries nine string values for a payment request and its checksum hash, and Gson binds each
 * field to an upper-case JSON key through @SerializedName. Instances come from the no-argument
 * constructor, which Gson can use when deserializing, or from the nine-argument constructor. The
 * getters and setters only read and write the fields.
 */
package com.k12.postman.model;

import com.google.gson.annotations.SerializedName;

public class Checksum {

    @SerializedName("MID")
    private String mid;

    @SerializedName("INDUSTRY_TYPE_ID")
    private String industry_type_id;

    @SerializedName("CUST_ID")
    private String cust_id;

    @SerializedName("ORDER_ID")
    private String order_id;

    @SerializedName("WEBSITE")
    private String website;


    /**
     * The amount is kept as a String, so its formatting, such as the number of decimal places,
     * passes through exactly as the caller wrote it.
     */
    @SerializedName("TXN_AMOUNT")
    private String txn_amt;

    @SerializedName("CHANNEL_ID")
    private String channel_id;

    //paytm
    @SerializedName("CALLBACK_URL")
    private String callback_url;
    /**
     * Serialized with the request fields under CHECKSUMHASH; nothing in this class computes or
     * checks it.
     */
    @SerializedName("CHECKSUMHASH")
    private String checksum_hash;


    /**
     * Because this constant is static, Gson leaves it out of serialization, since Gson skips
     * static fields by default.
     */
    protected static final String PROTOCOL_CHARSET = "utf-8";



    public Checksum() {

    }

    /**
     * All nine parameters are Strings, so swapping two arguments still compiles. The order is mid,
     * industry type, customer, order, website, amount, channel, callback URL, hash.
     */
    public Checksum(String mid, String industry_type_id, String cust_id, String order_id, String website, String txn_amt, String channel_id, String callback_url, String checksum_hash) {
        this.mid = mid;
        this.industry_type_id = industry_type_id;
        this.cust_id = cust_id;
        this.order_id = order_id;
        this.website = website;
        this.txn_amt = txn_amt;
        this.channel_id = channel_id;
        this.callback_url = callback_url;
        this.checksum_hash = checksum_hash;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getIndustry_type_id() {
        return industry_type_id;
    }

    public void setIndustry_type_id(String industry_type_id) {
        this.industry_type_id = industry_type_id;
    }

    public String getCust_id() {
        return cust_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }


    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getTxn_amt() {
        return txn_amt;
    }

    public void setTxn_amt(String txn_amt) {
        this.txn_amt = txn_amt;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }


    public String getCallback_url() {
        return callback_url;
    }

    public void setCallback_url(String callback_url) {
        this.callback_url = callback_url;
    }

    public String getChecksum_hash() {
        return checksum_hash;
    }

    public void setChecksum_hash(String checksum_hash) {
        this.checksum_hash = checksum_hash;
    }
}
