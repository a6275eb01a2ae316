/*
 * Stores each favorite place as a Java-serialized MapLocation file in the Favs folder under the
 * app's files directory. The file name is the place object's hashCode. Add, remove and lookup all
 * derive that name the same way, so places with equal hash codes share one entry and a later add
 * overwrites the earlier one. getAllFavorites lists the folder and reads each file back by its
 * name.
 */
package com.dortavik.nearestplaceslocator.model;

import android.content.Context;

import com.dortavik.nearestplaceslocator.model.locationslist.MapLocation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FavoritesHandler {

	
	String favs_dir=null;
	private WeakReference<Context> context;
	public static FavoritesHandler instance = null;

	private FavoritesHandler() {
	}

	/**
	 * The first call fixes favs_dir and the weak context reference. Later calls return the same
	 * instance and ignore their argument.
	 */
	public static FavoritesHandler getInstance(Context context) {

		if (instance == null) {
			instance = new FavoritesHandler();
			instance.context = new WeakReference<Context>(context);
			instance.favs_dir=instance.context.get().getFilesDir().getAbsoluteFile()+"/"+ "Favs/";
		}

		return instance;
	}
	public boolean isItemInFavorites(Object place){
		return getItemFromFavorites(place, true)!=null;
	}

	public boolean addItemToFavorites(MapLocation location,Object place) {

		if(location!=null){
			File file=new File(favs_dir);
			if(!file.exists()){
				file.mkdir();
			}
			// For example, a place whose hashCode is 12345 is saved as ".../Favs/12345".
			String file_name_path=favs_dir+place.hashCode();
			try {
				ObjectOutputStream oos=new ObjectOutputStream(new FileOutputStream(file_name_path));
				oos.writeObject(location);		
				oos.flush();
				oos.close();
				return true;
			
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();	
			}
		}return false;
	}
	
	public boolean removeItemFromFavorites(Object place){	
		File file=new File(favs_dir+place.hashCode());
		if(!file.exists()){
			return false;
		}
		return file.delete();
		
	}

	/**
	 * With useHash true, the name is derived from hashCode. With false, the argument's toString is
	 * used as the file name itself, which is how getAllFavorites passes listed names. Returns null
	 * when the file is missing or cannot be read.
	 */
	public MapLocation getItemFromFavorites(Object place,boolean useHash) {	
		String file_name_path=null;
		if(useHash)
			file_name_path=favs_dir+place.hashCode();
		else
			file_name_path=favs_dir+place.toString();
		
		File file=new File(file_name_path);
		if(!file.exists()){
			return null;
		}
		MapLocation location=null;
		try (FileInputStream in=new FileInputStream(file_name_path)) {
			location=(MapLocation)new ObjectInputStream(in).readObject();
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return location;
	}
	/**
	 * Only the context is cleared. favs_dir stays set, so file operations keep working afterwards.
	 */
	public void nullAll() {
		context.clear();
		context=null;
	}
	
	public ArrayList<MapLocation> getAllFavorites(){
		File root=new File(favs_dir);
		String[] fiels=root.list();
		// Returns null rather than an empty list when the folder is missing or empty.
		if(fiels==null || fiels.length==0 ){
			return null;
		}
		ArrayList<MapLocation> locations=new ArrayList<MapLocation>();
		
		for (String str : fiels) {
			// A file that fails to deserialize is added as a null element.
			MapLocation loc=getItemFromFavorites(str, false);
			locations.add(loc);
			
		}
		
			
		
		return locations;
	}

}
