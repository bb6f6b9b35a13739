/*
 * Outer class with no members of its own; it only nests DataBean, a static holder for the same
 * class_name and real_name string pair, each exposed by a getter and setter.
 */
package dxg.dxg_company.fuwu.bean;

/**
 * 按国家和按类型景点名称内容统计bean列表
 */
public class CountBean2 {

    public static class DataBean {
        private String class_name;
        private String real_name;

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }
}
