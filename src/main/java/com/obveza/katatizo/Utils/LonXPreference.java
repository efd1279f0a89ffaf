/*
 * Stores small app settings in the private SharedPreferences file "katatizo". These include the
 * last update time, a hash, a type, the user's contact and next-of-kin details, and the last
 * origin and destination as id and title pairs. Each setter opens an editor, writes its keys and
 * saves them. Each getter returns a fixed default when its key is absent. All instances use the
 * same file, so a value written through one instance is seen by the others.
 */
package com.obveza.katatizo.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class LonXPreference {
    public Context context;
    private SharedPreferences sharedPreferences;

    public LonXPreference(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences("katatizo",Context.MODE_PRIVATE);
    }

    public void saveLastUpdateTime(long time){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("last_update",time);
        // apply() queues the write to disk, and commit() then writes synchronously on the calling
        // thread.
        editor.apply();
        editor.commit();
    }

    public long getLastUpdateTime(){
        // Returns 0 when nothing has been saved yet.
        return  sharedPreferences.getLong("last_update",0);
    }

    public void saveVirtualUserHash(String hash){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("hash",hash);
        editor.apply();
        editor.commit();
    }

    public String getHash(){
        return  sharedPreferences.getString("hash","");
    }

    public void saveType(int type){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("type",type);
        editor.apply();
        editor.commit();
    }

    public int getType(){
        // Returns 1 when no type has been saved.
        return  sharedPreferences.getInt("type",1);
    }

    /**
     * All five values go into one edit, so they are saved together.
     */
    public void saveUserData(String number, String name, String email, String kinName, String kinNumber){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("number",number);
        editor.putString("name",name);
        editor.putString("email",email);
        editor.putString("kinName",kinName);
        editor.putString("kinNumber",kinNumber);
        editor.apply();
        editor.commit();
    }

    public String getNumber(){
        return  sharedPreferences.getString("number","");
    }

    public String getName(){
        return  sharedPreferences.getString("name","");
    }

    public String getEmail(){
        return  sharedPreferences.getString("email","");
    }

    public String getKinNumber(){
        return  sharedPreferences.getString("kinNumber","");
    }

    public String getKinName(){
        return  sharedPreferences.getString("kinName","");
    }

    /**
     * Stores the id and the title under separate keys in one edit. getLastOrigin returns the
     * title, getLastOriginId returns the id, and both default to "".
     */
    public void setLastOrigin(String id, String title){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("originTitle",title);
        editor.putString("originId",id);
        editor.apply();
        editor.commit();
    }

    public String getLastOrigin(){
        return  sharedPreferences.getString("originTitle","");
    }

    public String getLastOriginId(){
        return  sharedPreferences.getString("originId","");
    }

    /**
     * Uses the same scheme as setLastOrigin, with the keys "desTitle" and "desId".
     */
    public void setLastDestination(String id, String title){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("desTitle",title);
        editor.putString("desId",id);
        editor.apply();
        editor.commit();
    }

    public String getLastDestination(){
        return  sharedPreferences.getString("desTitle","");
    }

    public String getLastDestinationId(){
        return  sharedPreferences.getString("desId","");
    }
}
