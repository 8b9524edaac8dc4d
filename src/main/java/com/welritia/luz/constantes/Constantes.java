package com.welritia.luz.constantes;

public class Constantes {

    //ADMOB
    /**
     * Se agrega los IDs de Admob en esta parte
     */
    public static String MY_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * These fields are static and not final, so assign them before any ad is created.
     */
    public static String MY_AD_ADMOB_ID_INTERSTITIAL = "";
}
