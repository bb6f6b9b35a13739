/*
 * Holds one passenger's name, ID number and zuo_type as strings, set together by the constructor
 * and each replaceable through its own setter.
 */
package dxg.dxg_company.bean;

/**
 * 乘客的bean类
 */
public class Passenger {
    private String name;
    private String id_number;
    private String zuo_type;

    public String getName() {
        return name;
    }

    public String getId_number() {
        return id_number;
    }

    public String getZuo_type() {
        return zuo_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public void setZuo_type(String zuo_type) {
        this.zuo_type = zuo_type;
    }

    public Passenger(String name, String id_number, String zuo_type) {
        this.name = name;
        this.id_number = id_number;
        this.zuo_type = zuo_type;
    }

    /**
     * Prints all three fields inside single quotes, so an unset field appears as 'null'. The ID
     * number is shown in full.
     */
    @Override
    public String toString() {
        return "Passenger{" +
                "name='" + name + '\'' +
                ", id_number='" + id_number + '\'' +
                ", zuo_type='" + zuo_type + '\'' +
                '}';
    }
}
