/*
 * The outer class has no fields and only scopes DataBean, which holds the title, place, content
 * and cover strings of one entry.
 */
package dxg.dxg_company.bean;

/**
 * 印迹列表的一条（DataBean），字段名与服务器 JSON 一致
 */
public class MarkBean {

    /**
     * Static nested class, so Gson and other JSON mappers can build it without an outer instance.
     */
    public static class DataBean {
        private String title;
        private String journey_place;
        private String content;
        private String cover;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getJourney_place() {
            return journey_place;
        }

        public void setJourney_place(String journey_place) {
            this.journey_place = journey_place;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }
}
