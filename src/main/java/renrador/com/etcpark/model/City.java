package renrador.com.etcpark.model;

public class City implements Comparable<City> {

    private String CityCode;
    private String CityName;
    private String PreLicense;

    private String FirstLetter;

    public String getFirstLetter() {
        return FirstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        FirstLetter = firstLetter;
    }
    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String CityCode) {
        this.CityCode = CityCode;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getPreLicense() {
        return PreLicense;
    }

    public void setPreLicense(String PreLicense) {
        this.PreLicense = PreLicense;
    }

    /**
     * "@" sorts before every other letter and "#" sorts after every other letter. All other
     * letters compare as strings, so "@" < "A" < "B" < "#", and equal letters are equal. Both
     * cities need a non-null first letter, or this throws.
     */
    @Override
    public int compareTo(City another) {
        if (getFirstLetter().equals(another.getFirstLetter())) {
            return 0;
        } else if (getFirstLetter().equals("@") || another.getFirstLetter().equals("#")) {
            return -1;
        } else if (getFirstLetter().equals("#") || another.getFirstLetter().equals("@")) {
            return 1;
        } else {
            return getFirstLetter().compareTo(another.getFirstLetter());
        }
    }
}
