/*
 * Maps DownloadEntity objects to and from rows of the download table through the database handle
 * returned by XXYApplication.getDbHelper(). In practice rows are keyed by the pair of userID and
 * downloadUrl: query looks a row up by that pair, and update, delete and saveData all call query
 * first and act on its result. saveData keeps one row per pair by updating when query finds a row
 * and inserting otherwise, while insert itself adds a row without checking. The three list readers
 * scan the whole table, and the per-user ones filter rows in Java rather than in SQL.
 */
package com.talvedor.sdk.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.talvedor.sdk.XXYApplication;
import com.talvedor.sdk.download.aria.core.download.DownloadEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless static helpers; every method reaches the database through the shared handle from
 * XXYApplication, so there is no instance state to set up first.
 */
public class DownloadFileUtil {

    /**
     * Copies every DownloadEntity field except id into a new row; the id column is filled by
     * AUTOINCREMENT, so any id already on the entity is not stored.
     */
    public static void insert (DownloadEntity info){
        ContentValues values = new ContentValues();

        values.put("userID",info.getUserID());

        values.put("speed",info.getSpeed());

        values.put("convertSpeed",info.getConvertSpeed());

        values.put("failNum",info.getFailNum());

        values.put("downloadUrl",info.getDownloadUrl());

        values.put("downloadPath",info.getDownloadPath());

        values.put("fileName",info.getFileName());

        values.put("fileSize",info.getFileSize());

        values.put("state",info.getState());

        // Booleans are stored as 1 for true and 0 for false; the readers turn them back with == 1,
        // so any other stored value reads as false.
        values.put("isDownloadComplete",info.isDownloadComplete()?1:0);

        values.put("currentProgress",info.getCurrentProgress());

        values.put("completeTime",info.getCompleteTime());

        values.put("isRedirect",info.isRedirect()?1:0);

        values.put("redirectUrl",info.getRedirectUrl());

        values.put("apkImg",info.getApkImg());

        values.put("apkPackage",info.getApkPackage());

        // No existence check happens here, so inserting the same userID and downloadUrl twice
        // leaves two rows; saveData is the path that avoids this. The literal table name must
        // match DBDownManagerHelper.TABLE_NAME.
        XXYApplication.getDbHelper().insert("download", null, values);
    }

    /**
     * Returns every row across all users, in whatever order the query yields, since no orderBy is
     * given.
     */
    public static List<DownloadEntity> queryAll(){
        List<DownloadEntity> list=new ArrayList<>();
        Cursor cursor=XXYApplication.getDbHelper().query("download",null, null,null, null, null, null);
        // A null cursor yields an empty list rather than null, so callers can iterate the result
        // directly.
        if(cursor!=null){
            while (cursor.moveToNext()){
                // Column indexes are looked up by name for each row; the names must match those
                // created in DBDownManagerHelper.onCreate, since an unknown name gives index -1
                // and the getter then fails.
                long id= cursor.getLong(cursor.getColumnIndex("id"));
                String userID = cursor.getString(cursor.getColumnIndex("userID"));
                long speed = cursor.getLong(cursor.getColumnIndex("speed"));
                String convertSpeed = cursor.getString(cursor.getColumnIndex("convertSpeed"));
                int failNum = cursor.getInt(cursor.getColumnIndex("failNum"));
                String downloadUrl = cursor.getString(cursor.getColumnIndex("downloadUrl"));
                String downloadPath = cursor.getString(cursor.getColumnIndex("downloadPath"));
                String fileName = cursor.getString(cursor.getColumnIndex("fileName"));
                long fileSize = cursor.getLong(cursor.getColumnIndex("fileSize"));
                int state = cursor.getInt(cursor.getColumnIndex("state"));
                boolean isDownloadComplete = cursor.getInt(cursor.getColumnIndex("isDownloadComplete"))==1;
                long currentProgress = cursor.getLong(cursor.getColumnIndex("currentProgress"));
                long completeTime = cursor.getLong(cursor.getColumnIndex("completeTime"));
                boolean isRedirect = cursor.getInt(cursor.getColumnIndex("isRedirect"))==1;
                String redirectUrl = cursor.getString(cursor.getColumnIndex("redirectUrl"));
                String apkImg = cursor.getString(cursor.getColumnIndex("apkImg"));
                String apkPackage = cursor.getString(cursor.getColumnIndex("apkPackage"));

                // Each row becomes a fresh entity carrying its database id, which insert never
                // writes but the table assigns.
                DownloadEntity info  = new DownloadEntity();
                info.setId(id);
                info.setUserID(userID);
                info.setSpeed(speed);
                info.setConvertSpeed(convertSpeed);
                info.setFailNum(failNum);
                info.setDownloadUrl(downloadUrl);
                info.setDownloadPath(downloadPath);
                info.setFileName(fileName);
                info.setFileSize(fileSize);
                info.setState(state);
                info.setIsDownloadComplete(isDownloadComplete);
                info.setCurrentProgress(currentProgress);
                info.setCompleteTime(completeTime);
                info.setIsRedirect(isRedirect);
                info.setRedirectUrl(redirectUrl);
                info.setApkImg(apkImg);
                info.setApkPackage(apkPackage);

                list.add(info);

            }
            //关闭游标
            cursor.close();
        }
        return list;
    }

    /**
     * Returns one user's completed downloads. Every row is fetched and filtered in Java, so the
     * cost grows with the whole table, not only with that user's rows.
     */
    public static List<DownloadEntity> queryUserSuccessAll(String userId){
        List<DownloadEntity> list=new ArrayList<>();
        Cursor cursor=XXYApplication.getDbHelper().query("download",
                null, null,null, null, null, null);
        if(cursor!=null){
            while (cursor.moveToNext()){
                // Only userID and the completion flag are read first; the remaining columns are
                // read only for rows that pass the filter.
                String userID = cursor.getString(cursor.getColumnIndex("userID"));
                boolean isDownloadComplete = cursor.getInt(cursor.getColumnIndex("isDownloadComplete"))==1;

                // The match is an exact, case-sensitive String.equals: for userId "u1", a row with
                // userID "u1" and isDownloadComplete 1 is kept, while one with 0, or with userID
                // "U1", is skipped.
                if (userID.equals(userId)&&isDownloadComplete){
                    long id= cursor.getLong(cursor.getColumnIndex("id"));
                    long speed = cursor.getLong(cursor.getColumnIndex("speed"));
                    String convertSpeed = cursor.getString(cursor.getColumnIndex("convertSpeed"));
                    int failNum = cursor.getInt(cursor.getColumnIndex("failNum"));
                    String downloadUrl = cursor.getString(cursor.getColumnIndex("downloadUrl"));
                    String downloadPath = cursor.getString(cursor.getColumnIndex("downloadPath"));
                    String fileName = cursor.getString(cursor.getColumnIndex("fileName"));
                    long fileSize = cursor.getLong(cursor.getColumnIndex("fileSize"));
                    int state = cursor.getInt(cursor.getColumnIndex("state"));
                    long currentProgress = cursor.getLong(cursor.getColumnIndex("currentProgress"));
                    long completeTime = cursor.getLong(cursor.getColumnIndex("completeTime"));
                    boolean isRedirect = cursor.getInt(cursor.getColumnIndex("isRedirect"))==1;
                    String redirectUrl = cursor.getString(cursor.getColumnIndex("redirectUrl"));
                    String apkImg = cursor.getString(cursor.getColumnIndex("apkImg"));
                    String apkPackage = cursor.getString(cursor.getColumnIndex("apkPackage"));
                    DownloadEntity info  = new DownloadEntity();
                    info.setId(id);
                    info.setUserID(userID);
                    info.setSpeed(speed);
                    info.setConvertSpeed(convertSpeed);
                    info.setFailNum(failNum);
                    info.setDownloadUrl(downloadUrl);
                    info.setDownloadPath(downloadPath);
                    info.setFileName(fileName);
                    info.setFileSize(fileSize);
                    info.setState(state);
                    // Set to true directly because the filter above already required the stored
                    // flag to be 1.
                    info.setIsDownloadComplete(true);
                    info.setCurrentProgress(currentProgress);
                    info.setCompleteTime(completeTime);
                    info.setIsRedirect(isRedirect);
                    info.setRedirectUrl(redirectUrl);
                    info.setApkImg(apkImg);
                    info.setApkPackage(apkPackage);
                    list.add(info);
                }

            }
            //关闭游标
            cursor.close();
        }
        return list;
    }

    /**
     * Like queryUserSuccessAll but keeps a user's rows whatever their completion flag, so
     * unfinished downloads are included too.
     */
    public static List<DownloadEntity> queryUserAll(String userId){
        List<DownloadEntity> list=new ArrayList<>();
        Cursor cursor=XXYApplication.getDbHelper().query("download",
                null, null,null, null, null, null);
        if(cursor!=null){
            while (cursor.moveToNext()){
                String userID = cursor.getString(cursor.getColumnIndex("userID"));

                // Same exact String.equals match on userID as in queryUserSuccessAll; the
                // completion flag is copied as stored.
                if (userID.equals(userId)){
                    long id= cursor.getLong(cursor.getColumnIndex("id"));
                    long speed = cursor.getLong(cursor.getColumnIndex("speed"));
                    String convertSpeed = cursor.getString(cursor.getColumnIndex("convertSpeed"));
                    int failNum = cursor.getInt(cursor.getColumnIndex("failNum"));
                    String downloadUrl = cursor.getString(cursor.getColumnIndex("downloadUrl"));
                    String downloadPath = cursor.getString(cursor.getColumnIndex("downloadPath"));
                    String fileName = cursor.getString(cursor.getColumnIndex("fileName"));
                    long fileSize = cursor.getLong(cursor.getColumnIndex("fileSize"));
                    int state = cursor.getInt(cursor.getColumnIndex("state"));
                    boolean isDownloadComplete = cursor.getInt(cursor.getColumnIndex("isDownloadComplete"))==1;
                    long currentProgress = cursor.getLong(cursor.getColumnIndex("currentProgress"));
                    long completeTime = cursor.getLong(cursor.getColumnIndex("completeTime"));
                    boolean isRedirect = cursor.getInt(cursor.getColumnIndex("isRedirect"))==1;
                    String redirectUrl = cursor.getString(cursor.getColumnIndex("redirectUrl"));
                    String apkImg = cursor.getString(cursor.getColumnIndex("apkImg"));
                    String apkPackage = cursor.getString(cursor.getColumnIndex("apkPackage"));
                    DownloadEntity info  = new DownloadEntity();
                    info.setId(id);
                    info.setUserID(userID);
                    info.setSpeed(speed);
                    info.setConvertSpeed(convertSpeed);
                    info.setFailNum(failNum);
                    info.setDownloadUrl(downloadUrl);
                    info.setDownloadPath(downloadPath);
                    info.setFileName(fileName);
                    info.setFileSize(fileSize);
                    info.setState(state);
                    info.setIsDownloadComplete(isDownloadComplete);
                    info.setCurrentProgress(currentProgress);
                    info.setCompleteTime(completeTime);
                    info.setIsRedirect(isRedirect);
                    info.setRedirectUrl(redirectUrl);
                    info.setApkImg(apkImg);
                    info.setApkPackage(apkPackage);
                    list.add(info);
                }

            }
            //关闭游标
            cursor.close();
        }
        return list;
    }

    /**
     * 查询数据
     * 按用户ID和下载地址查询下载记录，不存在时返回null
     */
    public static DownloadEntity query(String userId, String taskId){
        // Stays null when no row matches or the cursor is null, which is how update, delete and
        // saveData detect a missing record.
        DownloadEntity info =null;
        // 第一个参数String：表名
        // 第二个参数String[]:要查询的列名
        // 第三个参数String：查询条件
        // 第四个参数String[]：查询条件的参数
        // 第五个参数String:对查询的结果进行分组
        // 第六个参数String：对分组的结果进行限制
        // 第七个参数String：对查询的结果进行排序
        String where = "userId =? and downloadUrl =?";
        // Filtering happens in SQL with bound arguments; the clause says userId while the column
        // is userID, which still matches because SQLite column names are case-insensitive. taskId
        // is compared with the downloadUrl column, so callers pass the download URL.
        String[] whereValue ={userId,taskId};
        Cursor cursor = XXYApplication.getDbHelper().query("download",
                null, where,whereValue,null, null, null);
        if(cursor==null){
            return info;
        }else{
            // If several rows share the same userID and downloadUrl, each pass replaces info, so
            // the last row returned is the one given back.
            while (cursor.moveToNext()){
                long id= cursor.getLong(cursor.getColumnIndex("id"));
                String userID = cursor.getString(cursor.getColumnIndex("userID"));
                long speed = cursor.getLong(cursor.getColumnIndex("speed"));
                String convertSpeed = cursor.getString(cursor.getColumnIndex("convertSpeed"));
                int failNum = cursor.getInt(cursor.getColumnIndex("failNum"));
                String downloadUrl = cursor.getString(cursor.getColumnIndex("downloadUrl"));
                String downloadPath = cursor.getString(cursor.getColumnIndex("downloadPath"));
                String fileName = cursor.getString(cursor.getColumnIndex("fileName"));
                long fileSize = cursor.getLong(cursor.getColumnIndex("fileSize"));
                int state = cursor.getInt(cursor.getColumnIndex("state"));
                boolean isDownloadComplete = cursor.getInt(cursor.getColumnIndex("isDownloadComplete"))==1;
                long currentProgress = cursor.getLong(cursor.getColumnIndex("currentProgress"));
                long completeTime = cursor.getLong(cursor.getColumnIndex("completeTime"));
                boolean isRedirect = cursor.getInt(cursor.getColumnIndex("isRedirect"))==1;
                String redirectUrl = cursor.getString(cursor.getColumnIndex("redirectUrl"));
                String apkImg = cursor.getString(cursor.getColumnIndex("apkImg"));
                String apkPackage = cursor.getString(cursor.getColumnIndex("apkPackage"));


                info = new DownloadEntity();
                info.setId(id);
                info.setUserID(userID);
                info.setSpeed(speed);
                info.setConvertSpeed(convertSpeed);
                info.setFailNum(failNum);
                info.setDownloadUrl(downloadUrl);
                info.setDownloadPath(downloadPath);
                info.setFileName(fileName);
                info.setFileSize(fileSize);
                info.setState(state);
                info.setIsDownloadComplete(isDownloadComplete);
                info.setCurrentProgress(currentProgress);
                info.setCompleteTime(completeTime);
                info.setIsRedirect(isRedirect);
                info.setRedirectUrl(redirectUrl);
                info.setApkImg(apkImg);
                info.setApkPackage(apkPackage);
            }
            //关闭游标
            cursor.close();
        }

        return info;
    }

    /**
     * 删除数据
     * 记录不存在时返回1，否则返回删除的行数
     */
    public static int delete(String userId, String taskId){
        // Starts at 0 but is only returned after the delete call has replaced it.
        int delete = 0;
        // 查询该下载记录是否存在
        DownloadEntity info = query(userId,taskId);
        // A missing record returns 1, the same value as deleting exactly one row, so callers
        // cannot tell these two outcomes apart from the result alone.
        if(info==null){
            return 1;
        }else{
            String where = "userId =? and downloadUrl =?";
            String[] whereValue ={userId,taskId};
            // The result is the number of rows removed; the where clause repeats the one in query
            // so both touch the same rows.
            delete=XXYApplication.getDbHelper().delete("download",where, whereValue);

            // Only a count of exactly 1 is logged as success; when several rows share the pair,
            // all are removed and the log still takes the else branch.
            if(delete==1){
                Log.e("TAG", "删除成功");
            }else{
                Log.e("TAG", "删除失败");
            }
            return delete;
        }
    }

    /**
     * 更新数据
     * 仅在记录已存在时更新
     */
    public static void update(DownloadEntity config){

        // 查询该下载记录是否存在
        DownloadEntity info = query(config.getUserID(),config.getDownloadUrl());
        // With no existing row the method returns without writing anything, so a new download has
        // to go through insert or saveData.
        if(info!=null){
            ContentValues values = new ContentValues();

            // All columns are rewritten, including userID and downloadUrl; since the where clause
            // uses those same two values, the row's key stays the same.
            values.put("userID",config.getUserID());

            values.put("speed",config.getSpeed());

            values.put("convertSpeed",config.getConvertSpeed());

            values.put("failNum",config.getFailNum());

            values.put("downloadUrl",config.getDownloadUrl());

            values.put("downloadPath",config.getDownloadPath());

            values.put("fileName",config.getFileName());

            values.put("fileSize",config.getFileSize());

            values.put("state",config.getState());

            values.put("isDownloadComplete",config.isDownloadComplete()?1:0);

            values.put("currentProgress",config.getCurrentProgress());

            values.put("completeTime",config.getCompleteTime());

            values.put("isRedirect",config.isRedirect()?1:0);

            values.put("redirectUrl",config.getRedirectUrl());

            values.put("apkImg",config.getApkImg());

            values.put("apkPackage",config.getApkPackage());

            String whereClause="userId =? and downloadUrl =?";
            String[] whereArags={config.getUserID(),config.getDownloadUrl()};
            // Every row matching the pair is updated; the count only decides the log message and
            // is not returned.
            int update=XXYApplication.getDbHelper().update("download",values, whereClause, whereArags);
            if(update==1){
                Log.e("TAG", "更新成功");
            }else{
                Log.e("TAG", "更新失败");
            }
        }

    }



    /**
     * 保存数据
     * 记录存在则更新，否则插入
     */
    public static void saveData(DownloadEntity config){
        // 查询该下载记录是否存在
        DownloadEntity info = query(config.getUserID(),config.getDownloadUrl());
        // Existence is checked here and again inside update, so the update path runs the lookup
        // twice; the check and the write are separate statements rather than one transaction.
        if(info!=null){
            update(config);
            Log.e("TAG", "更新数据");
        }else{
            // New pairs go to insert, which gets a fresh id: a first save for user u1 and URL U
            // inserts a row, and a second save of the same pair updates that row.
            insert(config);
            Log.e("TAG", "添加数据");
        }

    }

}
