/*
 * Request body for the hash endpoint: transaction id, amount, product text, payer name and e-mail,
 * plus udf1 to udf5. Every field is text, the amount included, and null fields are left out of the
 * JSON.
 */
package com.minoza.donate.checkout.model;

import com.zalveDor.libs.core.models.BaseDO;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * Fields of a payment whose hash the server computes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class HashKeyFormDO extends BaseDO {

    private String txnid;

    /**
     * A String, so "100" and "100.00" reach the server as different values; the server sees
     * exactly the text the caller set.
     */
    private String amount;

    private String productinfo;

    private String firstname;

    private String email;

    /**
     * udf1 to udf5 are sent only when set, because of the NON_NULL rule.
     */
    private String udf1;

    private String udf2;

    private String udf3;

    private String udf4;

    private String udf5;

    public String getTxnid() {
        return txnid;
    }

    public void setTxnid(String txnid) {
        this.txnid = txnid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getProductinfo() {
        return productinfo;
    }

    public void setProductinfo(String productinfo) {
        this.productinfo = productinfo;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUdf1() {
        return udf1;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    public String getUdf2() {
        return udf2;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public String getUdf3() {
        return udf3;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public String getUdf4() {
        return udf4;
    }

    public void setUdf4(String udf4) {
        this.udf4 = udf4;
    }

    public String getUdf5() {
        return udf5;
    }

    public void setUdf5(String udf5) {
        this.udf5 = udf5;
    }
}
