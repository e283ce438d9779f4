/*
 * Groups libraries by category: resultData is a list of entries, each a category name with its own
 * list of LibraryListBean items, beside the GsonBaseBean fields.
 */
package ysgq.yuehyf.com.communication.bean;

import java.util.List;
import ysgq.yuehyf.com.communication.entry.LibraryListBean;

public class GsongetMusicLibraryBoxBean extends GsonBaseBean {

    private List<ResultDataBean> resultData;

    public List<ResultDataBean> getResultData() {
        return resultData;
    }

    public void setResultData(List<ResultDataBean> resultData) {
        this.resultData = resultData;
    }

    /**
     * Two levels of lists: an outer entry may carry a null or empty libraryList, which callers
     * must handle before iterating.
     */
    public static class ResultDataBean {

        private String categoryName;
        private List<LibraryListBean> libraryList;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public List<LibraryListBean> getLibraryList() {
            return libraryList;
        }

        public void setLibraryList(List<LibraryListBean> libraryList) {
            this.libraryList = libraryList;
        }
    }
}
