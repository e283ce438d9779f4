/*
 * A reply describing one course for a student: its name, an audio path, a teacher comment, the
 * course's music entries and its piano tasks. All of these sit in resultData as plain properties
 * with getters and setters.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;
import ysgq.yuehyf.com.communication.entry.CourseMusicBox;

public class GsonCourseingByStudentOnlineAI extends GsonBaseBean {

    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    public static class ResultDataBean {

        /**
         * The three strings and two lists are null when the reply leaves them out; a missing list
         * does not become an empty one.
         */
        private String name;
        private String audioPath;
        private String teacherComment;
        private List<CourseMusicBox> courseMusicInfoList;
        /**
         * TaskPiano is used without an import, so it is resolved from this same bean package.
         */
        private List<TaskPiano> taskPianos;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAudioPath() {
            return audioPath;
        }

        public void setAudioPath(String audioPath) {
            this.audioPath = audioPath;
        }

        public String getTeacherComment() {
            return teacherComment;
        }

        public void setTeacherComment(String teacherComment) {
            this.teacherComment = teacherComment;
        }

        /**
         * Both list getters return the stored list itself, so any change a caller makes to it
         * shows in this bean.
         */
        public List<CourseMusicBox> getCourseMusicInfoList() {
            return courseMusicInfoList;
        }

        public void setCourseMusicInfoList(List<CourseMusicBox> courseMusicInfoList) {
            this.courseMusicInfoList = courseMusicInfoList;
        }

        public List<TaskPiano> getTaskPianos() {
            return taskPianos;
        }

        public void setTaskPianos(List<TaskPiano> taskPianos) {
            this.taskPianos = taskPianos;
        }
    }
}
