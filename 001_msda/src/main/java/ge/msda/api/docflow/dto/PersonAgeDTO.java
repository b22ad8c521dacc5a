/*
 * Pairs a person id string with an age and an age range given by ageFrom and ageTo.
 */
package ge.msda.api.docflow.dto;

public class PersonAgeDTO {

    private String pid;
    /**
     * The bean keeps no relation between the three numbers: it does not check that ageFrom is at
     * most ageTo or that age falls between them.
     */
    private Integer ageFrom;
    private Integer ageTo;
    private Integer age;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public Integer getAgeFrom() {
        return ageFrom;
    }

    public void setAgeFrom(Integer ageFrom) {
        this.ageFrom = ageFrom;
    }

    public Integer getAgeTo() {
        return ageTo;
    }

    public void setAgeTo(Integer ageTo) {
        this.ageTo = ageTo;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }
}
