/*
 * Looks up Android resource IDs at run time from their string names, using the calling context's
 * package so the lookup reaches the resources of the app that hosts this code. Most methods call
 * Resources.getIdentifier with a fixed resource type. Styleable entries go through a reflective
 * search of the app's generated R class instead.
 */
package com.flyco.tablayout;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.Field;

/*
公共工具类,主要是获取资源文件ID
 */
public class ResourceUtils {
    /**
     * Works through the activity's application context, so the result matches the Context overload
     * below; getIdentifier returns 0 when no resource has that name and type.
     */
    public static int getIdByName(Activity activity, String className, String name) {
        Context context = activity.getApplication().getApplicationContext();
        String packageName = context.getPackageName();
        int id = context.getResources().getIdentifier(name, className, packageName);
        return id;
    }

    public static int getIdByName(Context context, String className, String name) {
        String packageName = context.getPackageName();
        int id = context.getResources().getIdentifier(name, className, packageName);
        return id;
    }


    public static int getIdById(Context context, String name) {
        String packageName = context.getPackageName();
        return context.getResources().getIdentifier(name, "id", packageName);
    }

    public static int getIdByLayout(Context context, String name) {
        String packageName = context.getPackageName();
        return context.getResources().getIdentifier(name, "layout", packageName);
    }

    public static int getIdByDrawable(Context context, String name) {
        String packageName = context.getPackageName();
        return context.getResources().getIdentifier(name, "drawable", packageName);
    }

    public static int getIdByColor(Context context, String name) {
        String packageName = context.getPackageName();
        return context.getResources().getIdentifier(name, "color", packageName);
    }

    public static int getIdByArray(Context context, String name) {
        String packageName = context.getPackageName();
        return context.getResources().getIdentifier(name, "array", packageName);
    }

    /**
     * The id is not checked: for an unknown name getIdentifier gives 0, and getString then throws
     * Resources.NotFoundException.
     */
    public static String getStringByString(Context context, String name) {
        String packageName = context.getPackageName();
        int id = context.getResources().getIdentifier(name, "string", packageName);
        return context.getResources().getString(id);
    }

    public static int getIdByStyle(Context context, String name) {
        String packageName = context.getPackageName();
        return context.getResources().getIdentifier(name, "style", packageName);
    }

    /**
     * Gives null when the reflective lookup finds nothing, and throws ClassCastException if the
     * named field holds a single int rather than an array.
     */
    public static int[] getIdsByStyleableArray(Context context, String name) {
        return (int[]) getResourceId(context, name, "styleable");
    }

    /**
     * A name that is not found comes back as null, and unboxing it throws NullPointerException
     * instead of returning 0.
     */
    public static int getIdByStyleable(Context context, String name) {
        return (Integer) getResourceId(context, name, "styleable");
    }

    /**
     * 反射获取ID
     * @param name 名称
     * @param typeName 类型
     * @return 返回对应的ID
     */
    private static Object getResourceId(Context context, String name, String typeName) {
        String packageName = context.getPackageName();
        Class r = null;
        Object id = null;
        try {
            // Loads the class named after the package plus ".R"; if it does not exist,
            // ClassNotFoundException is caught below and the method returns null.
            r = Class.forName(packageName + ".R");
            Class[] classes = r.getClasses();
            Class desireClass = null;
            // Selects the nested class whose simple name equals typeName, for example "styleable"
            // selects R.styleable; if none matches, id stays null.
            for (int i = 0; i < classes.length; ++i) {
                if (classes[i].getSimpleName().equals(typeName)) {
                    desireClass = classes[i];
                    break;
                }
            }
            if (desireClass != null) {
                Field[] fields = desireClass.getFields();
                for (int i = 0; i < fields.length; i++) {
                    Field field = fields[i];
                    String fieldName = field.getName();
                    if (fieldName.equals(name)) {
                        // The fields are static, so get takes null; the value is a boxed Integer
                        // for single ids and an int[] for styleable arrays.
                        id = field.get(null);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }
}
