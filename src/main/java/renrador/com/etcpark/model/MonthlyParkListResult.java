/*
 * Models a response envelope whose body is a list of monthly parking records, each holding an id,
 * plate number, deadline, park code, plate colour code, parking name and address.
 */
package renrador.com.etcpark.model;

import java.io.Serializable;
import java.util.List;

public class MonthlyParkListResult {


    private String result;
    private String errorcode;
    private String message;

    /**
     * The list is stored and returned as the same reference, so changes a caller makes through
     * getBody show up in this object. It is null until setBody is called.
     */
    private List<MonthlyPark> body;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<MonthlyPark> getBody() {
        return body;
    }

    public void setBody(List<MonthlyPark> monthlyParks) {
        this.body = monthlyParks;
    }

    /**
     * Only the item class implements Serializable, so a single record can be put in an Intent or
     * Bundle as a Serializable extra, while the envelope itself cannot.
     */
    public static class MonthlyPark implements Serializable {
        private String ID;
        private String CarNum;
        /**
         * DeadLine is a plain string; nothing here parses it or compares it with the current time.
         */
        private String DeadLine;
        private String ParkCode;
        /**
         * CarPlateColorType is a bare int code that reads 0 until set.
         */
        private int CarPlateColorType;
        private String ParkingName;
        private String ParkingAddress;

        public String getParkingAddress() {
            return ParkingAddress;
        }

        public void setParkingAddress(String parkingAddress) {
            ParkingAddress = parkingAddress;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getCarNum() {
            return CarNum;
        }

        public void setCarNum(String CarNum) {
            this.CarNum = CarNum;
        }

        public String getDeadLine() {
            return DeadLine;
        }

        public void setDeadLine(String DeadLine) {
            this.DeadLine = DeadLine;
        }

        public String getParkCode() {
            return ParkCode;
        }

        public void setParkCode(String ParkCode) {
            this.ParkCode = ParkCode;
        }

        public int getCarPlateColorType() {
            return CarPlateColorType;
        }

        public void setCarPlateColorType(int CarPlateColorType) {
            this.CarPlateColorType = CarPlateColorType;
        }

        public String getParkingName() {
            return ParkingName;
        }

        public void setParkingName(String ParkingName) {
            this.ParkingName = ParkingName;
        }
    }
}
