package com.welritia.luz.version;

/**
 * bVerdsionPro: indica si la aplicacion es la version pro o free
 */
public class TypeVersion{

    /**
     * Shared mutable flag read across the app; false means the free version.
     */
    public static boolean bVerdsionPro = false;//false: uso la versión Free
}
