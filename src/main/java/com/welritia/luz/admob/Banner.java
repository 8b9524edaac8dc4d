package com.welritia.luz.admob;

import android.app.Activity;
import android.widget.LinearLayout;

import com.welritia.luz.constantes.Constantes;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Each instance keeps one banner AdView; every call to cargarBanner replaces it with a new one.
 */
public class Banner {

    /**
     * La vista en la que se va a configurar el AdView.
     */
    private AdView adView;

    private LinearLayout lLayoutPublicidad;

    /**
     * Sirve para agregar el banner a un layout
     * @param context activity desde donde se quiere mostrar el crearBanner
     * @return devolvera un objeto LinearLayout, o null si falla
     */
    public LinearLayout cargarBanner( Activity context){

        // Any exception while building or loading makes this return null rather than a half-built
        // layout, so callers must check the result.
        try{
            // Creando anuncio en el SmartBanner.
            // Configurando el ID de la unidad publicitaria y Ad Size.
            adView = new AdView(context);
            // The unit ID and size are set before loadAd, because the AdView needs both before a
            // request.
            adView.setAdUnitId(Constantes.MY_AD_UNIT_ID);
            adView.setAdSize(AdSize.SMART_BANNER);
            //Creando  LinearLayout la cual añadiremos las Vistas
            lLayoutPublicidad = new LinearLayout(context);
            // Agregando Ad View a   este LinearLayout.
            lLayoutPublicidad.addView(adView);
            // Cree una solicitud de anuncio.
            AdRequest adRequest = new AdRequest.Builder().build();
            // Cargar adView con el adRequest.
            adView.loadAd(adRequest);
        }catch (Exception ex){
            lLayoutPublicidad = null;
        }
        return lLayoutPublicidad;
    }

    /**
     * Libera el AdView del banner
     */
    public void destroy(){
        // Call only after cargarBanner has created adView; otherwise adView is null and this
        // throws NullPointerException.
        adView.destroy();
    }

    /**
     * Vuelve a cargar un anuncio en el AdView del banner
     */
    public void newAdRequest(){
        // Cree una solicitud de anuncio.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Cargar adView con el adRequest.
        adView.loadAd(adRequest);
    }


    /**
     * Hace que saldrá el mensaje de forma total
     * @param context activity desde donde se quiere mostrar la publicidad
     */
    public void showFullscreen(Activity context){

        // Declared final so the anonymous listener below can reference it.
        final InterstitialAd interstitial;


        // Create an ad.
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(Constantes.MY_AD_ADMOB_ID_INTERSTITIAL);

        // The ad is shown from the load callback, so this method returns at once and the ad
        // appears when loading finishes.
        interstitial.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        });

        // Load ads into Interstitial Ads
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }
}
