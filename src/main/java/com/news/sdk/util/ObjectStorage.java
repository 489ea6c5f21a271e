/*
 * Saves and loads Java-serialized objects as files in the app's private file storage. It works
 * through one lazily created instance that is bound to the application context. saveAdItem and
 * saveObject write the same way, replacing any existing file of that name, and loadObject reads
 * one object back. Every failure is printed and swallowed, so a save reports no error to the
 * caller and a failed load returns null.
 */
package com.news.sdk.util;

import android.content.Context;

import com.news.NewsApp;
import com.news.sdk.net.bean.adbean.AdItem;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectStorage
{

    /**
     * Captured once, when the instance is created, and used for every file operation.
     */
    public Context context = NewsApp.getApplication();

    public static final String USER_INFO_FILE = "user_info";

    public static final String AD_DIR = "ad";

    private static ObjectStorage instance;

    public static ObjectStorage getInstance()
    {
        if (instance == null)
        {
            instance = new ObjectStorage();
        }
        return instance;
    }

    private ObjectStorage()
    {

    }

    public void saveAdItem(AdItem adItem, String fileName)
    {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try
        {
            // MODE_PRIVATE truncates an existing file, so each save replaces the previous
            // contents. The object, and everything it references, must be Serializable, or
            // writeObject throws and the catch below handles it.
            fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(adItem);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (fos != null)
            {
                try
                {
                    fos.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            if (oos != null)
            {
                try
                {
                    oos.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same steps as saveAdItem, for any object.
     */
    public void saveObject(Object object, String fileName)
    {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try
        {
            fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(object);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (fos != null)
            {
                try
                {
                    fos.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            if (oos != null)
            {
                try
                {
                    oos.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    public Object loadObject(String fileName)
    {
        // Stays null when the file is missing, unreadable or holds an unknown class, and that null
        // is the only failure signal callers get.
        Object object = null;
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try
        {
            fis = context.openFileInput(fileName);
            ois = new ObjectInputStream(fis);
            // Returns the object as read, so callers cast it to the type they stored.
            object = ois.readObject();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (fis != null)
            {
                try
                {
                    fis.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            if (ois != null)
            {
                try
                {
                    ois.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return object;
    }
}
