/*
 * Plain mutable record of local and remote file paths, tokens, course, user and student ids, and a
 * file type; all fields are public and nullable, and the class has no behavior.
 */
package com.melveren.pianoclass_tearcher.database.entity;

public class Task {
    public Integer _id;
    public String userid;
    public String qnimagePath;
    public String qnvideoPath;
    public String qnmidiPath;
    public String urlprex;
    public String midiPath;  //本地midi 路径
    public String videoPath; //本地视频路径
    public String cover; //本地图片路径
    public String courseId;  //课程id

    public String videoToken;
    public String midiToken;
    public String imageToken;
    public String studentUserId; //学生Id
    public Integer filetype; //文件类型
}
