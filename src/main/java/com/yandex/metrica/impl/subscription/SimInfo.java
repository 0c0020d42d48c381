package com.yandex.metrica.impl.subscription;

/**
 * One SIM: its country and network codes, whether it roams, and its operator's name.
 */
public final class SimInfo {
    public final Integer mcc;
    public final Integer mnc;
    public final boolean roaming;
    public final String operatorName;

    public SimInfo(Integer mcc, Integer mnc, boolean roaming, String operatorName) {
        this.mcc = mcc;
        this.mnc = mnc;
        this.roaming = roaming;
        this.operatorName = operatorName;
    }
}
