/*
 * Models a response envelope holding a result string, an error code, a message and a body whose
 * only content is one member record. Callers reach the member through getBody().getMemberInfo().
 * Either step returns null when that part was never set, so both need checks. The nested classes
 * are static, so they can be created without an outer instance.
 */
package renrador.com.etcpark.model;

public class MemberInfoResult {


    /**
     * result and errorcode are free strings; nothing here decides which values mean success.
     */
    private String result;
    private String errorcode;
    private String message;

    private BodyBean body;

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

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * A static nested holder with a single memberInfo field, adding one level between the envelope
     * and the member record.
     */
    public static class BodyBean {

        private MemberInfoBean memberInfo;

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }

        public void setMemberInfo(MemberInfoBean memberInfo) {
            this.memberInfo = memberInfo;
        }

        /**
         * A member record whose flags and amounts are ints that default to 0 when not set, so a
         * missing value reads the same as an explicit 0.
         */
        public static class MemberInfoBean {
            private String ID;
            private String MemberCode;
            /**
             * memberpicture and ticketCount start with a lower-case letter while the other fields
             * are capitalised. The accessor names hide this, but any mapper that matches by field
             * name sees these exact spellings.
             */
            private String memberpicture;
            private String MemberName;
            private String MemberMobile;
            /**
             * IsCredit, like IsAutoPay and Status, is kept as an int rather than a boolean and is
             * passed through unchanged.
             */
            private int IsCredit;
            private int ticketCount;
            /**
             * The balance, credit, integral, ending balance and last credit amounts are
             * independent ints; no accessor derives one from another or checks range or sign.
             */
            private int BalanceAmount;
            private int MaxCreditAmount;
            private int MemberIntegral;
            private int EndingBalance;
            private int LastCreditAmount;
            /**
             * Unlike the int EndingBalance, this field is typed Object, so its getter returns
             * whatever was stored and callers must check the runtime type.
             */
            private Object EndingBalanceX;
            private int Status;
            private int IsAutoPay;

            public int getIsAutoPay() {
                return IsAutoPay;
            }

            public void setIsAutoPay(int IsAutoPay) {
                this.IsAutoPay = IsAutoPay;
            }

            public int getStatus() {
                return Status;
            }

            /**
             * Assigns the field directly, without this., because the parameter is named status and
             * so does not clash with the field Status.
             */
            public void setStatus(int status) {
                Status = status;
            }



            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getMemberCode() {
                return MemberCode;
            }

            public void setMemberCode(String MemberCode) {
                this.MemberCode = MemberCode;
            }

            public String getMemberpicture() {
                return memberpicture;
            }

            public void setMemberpicture(String memberpicture) {
                this.memberpicture = memberpicture;
            }

            public String getMemberName() {
                return MemberName;
            }

            public void setMemberName(String MemberName) {
                this.MemberName = MemberName;
            }

            public String getMemberMobile() {
                return MemberMobile;
            }

            public void setMemberMobile(String MemberMobile) {
                this.MemberMobile = MemberMobile;
            }

            public int getIsCredit() {
                return IsCredit;
            }

            public void setIsCredit(int IsCredit) {
                this.IsCredit = IsCredit;
            }

            public int getBalanceAmount() {
                return BalanceAmount;
            }

            public void setBalanceAmount(int BalanceAmount) {
                this.BalanceAmount = BalanceAmount;
            }

            public int getMaxCreditAmount() {
                return MaxCreditAmount;
            }

            public void setMaxCreditAmount(int MaxCreditAmount) {
                this.MaxCreditAmount = MaxCreditAmount;
            }

            public int getMemberIntegral() {
                return MemberIntegral;
            }

            public void setMemberIntegral(int MemberIntegral) {
                this.MemberIntegral = MemberIntegral;
            }

            public int getTicketCount() {
                return ticketCount;
            }

            public void setTicketCount(int ticketCount) {
                this.ticketCount = ticketCount;
            }

            public int getEndingBalance() {
                return EndingBalance;
            }

            public void setEndingBalance(int EndingBalance) {
                this.EndingBalance = EndingBalance;
            }

            public int getLastCreditAmount() {
                return LastCreditAmount;
            }

            public void setLastCreditAmount(int LastCreditAmount) {
                this.LastCreditAmount = LastCreditAmount;
            }

            public Object getEndingBalanceX() {
                return EndingBalanceX;
            }

            public void setEndingBalanceX(Object EndingBalanceX) {
                this.EndingBalanceX = EndingBalanceX;
            }
        }
    }
}
