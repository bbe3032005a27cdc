/*
 * Holds four values of one payment record (type, amount, time string and bill number), set and
 * read through accessors with no checks.
 */
package renrador.com.etcpark.model;

    public class CreditPayBack {


        private int TopupType;
        /**
         * PayAmount is an int and TopupType is a bare int code; both read 0 until they are set.
         */
        private int PayAmount;
        private String CreatedOn;
        private String BillNo;

        public int getTopupType() {
            return TopupType;
        }

        public void setTopupType(int TopupType) {
            this.TopupType = TopupType;
        }

        public int getPayAmount() {
            return PayAmount;
        }

        public void setPayAmount(int PayAmount) {
            this.PayAmount = PayAmount;
        }

        public String getCreatedOn() {
            return CreatedOn;
        }

        public void setCreatedOn(String CreatedOn) {
            this.CreatedOn = CreatedOn;
        }

        public String getBillNo() {
            return BillNo;
        }

        public void setBillNo(String BillNo) {
            this.BillNo = BillNo;
        }
    }
