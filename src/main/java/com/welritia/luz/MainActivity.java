/*
 * Builds a torch screen in which a vertical layout holds an optional ad banner above the inflated
 * main content, and tapping the bulb image switches the camera flash between torch and off.
 * bEstado records the wanted state, while dispCamara holds the camera only while it is open.
 * processOnClick opens the camera when that field is null, and processOffClick turns the flash
 * off, releases the camera and nulls the field. onPause releases the camera but keeps bEstado, so
 * onResume can reopen or close it and reset the image. The banner is used only when
 * TypeVersion.bVerdsionPro is false.
 */
package com.welritia.luz;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welritia.luz.admob.Banner;
import com.welritia.luz.version.TypeVersion;

import java.util.List;

public class MainActivity extends Activity {
	/* Variables Globales */
	private Activity 		context;
	private ImageView 		imgbombilla;
	/**
	 * Wanted torch state, where true means on; onPause leaves it unchanged so onResume can restore
	 * the torch.
	 */
	private boolean  		bEstado;
	private Resources 		res;
	/**
	 * Every path that releases the camera also sets this to null, which lets processOnClick open
	 * it again later.
	 */
	private Camera   		dispCamara;
	//Publicidad
	private Banner			 		banner;
	//Layout padre & hijo
	private LinearLayout 			lLayoutPrincipal;
	private LayoutInflater			inflaterPublicidad;
	private View					childLayoutPublicidad;
	//Layout padre & hijo
	private LayoutInflater			inflaterContenido;
	private View					childLayoutContenido;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Creando el layout principal
        lLayoutPrincipal= new LinearLayout(this);
        lLayoutPrincipal.setOrientation(LinearLayout.VERTICAL);
		
		/*---------- Cargamos el Layout de la Publicidad----*/
        new TypeVersion();
		// The banner is created only in this case, so the fullscreen call below and the null check
		// in onDestroy depend on it.
		if(TypeVersion.bVerdsionPro == false){
			//Verificar la versión gratis y pro para cargar la publicidad
			banner = new Banner();
			lLayoutPrincipal.addView(banner.cargarBanner(this));
		}
		//FIN-------------------------------------------------------
		//Cargamos el Layout del Menú Principal
		inflaterContenido   = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		childLayoutContenido= inflaterContenido.inflate(R.layout.activity_main, findViewById(R.layout.activity_main));
		childLayoutContenido.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		lLayoutPrincipal.addView(childLayoutContenido);
		//FIN-------------------------------------------------------	
        setContentView(lLayoutPrincipal);	
		
		bEstado = false;
		context = this;
		res	    = getResources();
		// The lookup comes after setContentView because the bulb image only exists in the
		// activity's view tree from that point on.
		imgbombilla = findViewById(R.id.imgbombilla);
		
		new TypeVersion();
		// Same flag as the earlier check, so banner has already been created whenever
		// showFullscreen is reached.
		if(TypeVersion.bVerdsionPro == false)
			//Mostramos el anuncio a pantalla completa
			banner.showFullscreen(context);
		
		imgbombilla.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The image changes before the camera call; a failed call to light the torch puts
				// the image and bEstado back to off.
				if (bEstado == true) {
					imgbombilla.setImageResource(R.drawable.apagado);
					processOffClick();
					bEstado = false;
				} else {
					imgbombilla.setImageResource(R.drawable.encendido);
					bEstado = true;
					processOnClick();
				}
			}
		});       
    }

    

	/**
	 * Returns true without adding any items, so the menu stays empty.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	private void processOffClick(){
		//Cerrar linterna
        if (dispCamara != null) {
			// A failure while switching the flash off is swallowed so that the release below still
			// runs.
			try {
				Camera.Parameters parametrosCamara = dispCamara.getParameters();
				parametrosCamara.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				dispCamara.setParameters(parametrosCamara);
			} catch (Exception exception) {}
			dispCamara.release();
			dispCamara= null;
        }
	}
	
	
	private void processOnClick(){
		//Abrir linterna
		try {
			if (dispCamara == null) {
				dispCamara = Camera.open();
	        	Camera.Parameters parametrosCamara = dispCamara.getParameters();
	            List<String> listModeFlash  = parametrosCamara.getSupportedFlashModes();
	        	// Torch mode is requested directly only when the camera lists it, for example a
	        	// list of off, on and torch.
	        	if ((listModeFlash!=null)&& (listModeFlash.contains(Camera.Parameters.FLASH_MODE_TORCH))) {
	                  parametrosCamara.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
	                  dispCamara.setParameters(parametrosCamara);
	                  dispCamara.startPreview();
	            } else {
	                  parametrosCamara.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
	                  parametrosCamara.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
	                  dispCamara.setParameters(parametrosCamara);
	                  dispCamara.startPreview();
	                  dispCamara.autoFocus(new Camera.AutoFocusCallback(){
	                        public void onAutoFocus(boolean success, Camera camara) {}
	                  });
	              }
	           }
	        } catch (RuntimeException exception) {
	        	processOffClick();
	        	bEstado = false;
	        	imgbombilla.setImageResource(R.drawable.apagado);
	        }
	}
	
	
	
	@Override
	public void onBackPressed(){
		super.onBackPressed();
	}
	
	public void onBackPressed1() {
		if (dispCamara != null) {
			dispCamara.release();
			dispCamara = null;
		}		
		super.onBackPressed();
	}
	
	/**
	 * The camera was released in onPause, so a stored true reopens it. For example, torch on, then
	 * pause releases the camera, then resume shows the on image and opens the camera again.
	 */
	protected void onResume() {
		super.onResume();
		try {
			if(bEstado == true){
				imgbombilla.setImageResource(R.drawable.encendido);
				processOnClick();
			}else{
				imgbombilla.setImageResource(R.drawable.apagado);
				processOffClick();
			}
		} catch (Exception e) {}
	}
	
	
	protected void onPause() {
		if (dispCamara != null) {
			dispCamara.release();
			dispCamara = null;
		}
		
		super.onPause();
	}

	/**
	 * banner stays null when the pro flag was set, which is why the check is needed.
	 */
	protected void onDestroy() {
		if (banner != null)
			banner.destroy();
		super.onDestroy();
	}
	

	
}
