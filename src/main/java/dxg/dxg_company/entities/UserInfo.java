/*
 * Holds a user's profile and account values in public fields with no logic; balance, envIncome,
 * envLastIncome and envNumber are doubles, while fundIncome is a String.
 */
package dxg.dxg_company.entities;

public class UserInfo {
    public int userId;
    public String alipay;
    public String wechat;
    public String nickname;
    public String headIco;
    public String address;
    public double balance;
    public int sex;
    public int age;
    public String mobile;
    public String truename;
    public int areaId;
    public double envIncome;
    public String contactAddr;
    public double envLastIncome;
    public int addrExists;
    public String fundIncome;
    public int fundNumber;
    public double envNumber;
}
