/* Stand-in for the UC game SDK (cn.uc.gamesdk.info): what the game asks pay to charge. */
package cn.uc.gamesdk.info;

public class PaymentInfo {
    private String customInfo;
    private int serverId;
    private String roleId;
    private String roleName;
    private String grade;
    private String notifyUrl;
    private float amount;

    public void setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
    }

    public String getCustomInfo() {
        return customInfo;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGrade() {
        return grade;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getAmount() {
        return amount;
    }
}
