/*
 * Lists the integer result codes as public static fields, most named after the number they hold,
 * so other code can refer to a result by field. The fields are not final, so they are not
 * compile-time constants. They cannot be switch case labels, and an assignment anywhere changes
 * the value every reader sees.
 */
package com.bradaza.gcframework.config;

public class ResultCode {
    /**
     * A codeNNNN field holds exactly NNNN. Keep name and value in step, since the name is the only
     * label a reader has.
     */
    public static int code6003 = 6003;
    public static int code6004 = 6004;
    public static int code6005 = 6005;
    public static int code6006 = 6006;
    public static int code6007 = 6007;
    public static int code6008 = 6008;
    public static int code6009 = 6009;
    public static int code6010 = 6010;
    public static int code6011 = 6011;
    public static int code6012 = 6012;
    public static int code6013 = 6013;
    public static int code6014 = 6014;
    public static int code6015 = 6015;
    public static int code6016 = 6016;
    public static int code6017 = 6017;
    public static int code6018 = 6018;
    public static int code6019 = 6019;
    public static int code6100 = 6100;
    public static int code6101 = 6101;
    public static int code6102 = 6102;
    public static int code6103 = 6103;

    public static int code6110 = 6110;
    public static int code6120 = 6120;
    public static int code6201 = 6201;
    public static int code6202 = 6202;
    public static int code6203 = 6203;

    /**
     * Zero sits apart from the numbered groups. failedCode and cancelCode are the only other
     * values below 1000.
     */
    public static int successCode = 0;

    public static int code6301 = 6301;
    public static int code6302 = 6302;
    public static int code6303 = 6303;

    public static int code6304 = 6304;
    public static int code6305 = 6305;
    public static int code6306 = 6306;
    public static int code6307 = 6307;

    public static int code6400 = 6400;

    public static int code7000 = 7000;

    public static int code8000 = 8000;

    public static int code9000 = 9000;
    /**
     * The only five-digit value here, and the largest.
     */
    public static int code10006 = 10006;
    /**
     * Declaration order is not numeric. Lookup is only by field name, so new codes can be placed
     * next to their group without affecting any value.
     */
    public static int failedCode = 1;
    public static int cancelCode = 2;
    public static int code1000 = 1000;
    public static int code1001 = 1001;
    public static int code2000 = 2000;

    public static int code3000 = 3000;

    public static int code4000 = 4000;
    public static int code4001= 4001;
    public static int code4002= 4002;
    public static int code4003= 4003;

    public static int code4100 = 4100;
    public static int code4101 = 4101;
    public static int code4102 = 4102;
    public static int code4103 = 4103;

    public static int code4200 = 4200;
    public static int code4201 = 4201;

    public static int code4300 = 4300;
    public static int code4301 = 4301;

    public static int code4400 = 4400;

    public static int code5000 = 5000;
    public static int code5001 = 5001;
    public static int code5002 = 5002;

    public static int code6000 = 6000;
    public static int code6001 = 6001;
    public static int code6002 = 6002;
}
