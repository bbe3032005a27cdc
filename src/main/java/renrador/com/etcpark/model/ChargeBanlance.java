/*
 * Holds one record of amount, bill, member and audit fields, read and written only through plain
 * getters and setters with no checks or conversion.
 */
package renrador.com.etcpark.model;

    public class ChargeBanlance {
        /**
         * Identifiers and codes are kept as strings, so no format or length is enforced here.
         */
        private String ID;
        private String BillNo;
        /**
         * TopupType is a bare int with no constants defined here. When unset it reads as 0, which
         * cannot be told apart from an explicit 0.
         */
        private int TopupType;
        private String MemberId;
        private String MemberCode;
        /**
         * PayTime, CreatedOn and ModifiedOn are plain strings; nothing here parses or orders them.
         */
        private String PayTime;
        /**
         * The three amounts are separate ints and nothing ties them together, so whoever sets
         * TotalAmount, PayAmount and PreferentialAmount must keep them consistent; an unset amount
         * reads as 0.
         */
        private int TotalAmount;
        private int PayAmount;
        private int PreferentialAmount;
        /**
         * Typed as Object, so whatever value a mapper produces is stored as it is, and readers
         * must check its runtime type before casting; the same holds for ModifiedByID and Memo.
         */
        private Object CreatedByID;
        private String CreatedOn;
        private Object ModifiedByID;
        private String ModifiedOn;
        /**
         * Seq, Status and DelFlag are plain ints that default to 0; no ordering, state or deletion
         * logic in this class uses them.
         */
        private int Seq;
        private Object Memo;
        private int Status;
        private int DelFlag;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getBillNo() {
            return BillNo;
        }

        public void setBillNo(String BillNo) {
            this.BillNo = BillNo;
        }

        public int getTopupType() {
            return TopupType;
        }

        public void setTopupType(int TopupType) {
            this.TopupType = TopupType;
        }

        public String getMemberId() {
            return MemberId;
        }

        public void setMemberId(String MemberId) {
            this.MemberId = MemberId;
        }

        public String getMemberCode() {
            return MemberCode;
        }

        public void setMemberCode(String MemberCode) {
            this.MemberCode = MemberCode;
        }

        public String getPayTime() {
            return PayTime;
        }

        public void setPayTime(String PayTime) {
            this.PayTime = PayTime;
        }

        public int getTotalAmount() {
            return TotalAmount;
        }

        public void setTotalAmount(int TotalAmount) {
            this.TotalAmount = TotalAmount;
        }

        public int getPayAmount() {
            return PayAmount;
        }

        public void setPayAmount(int PayAmount) {
            this.PayAmount = PayAmount;
        }

        public int getPreferentialAmount() {
            return PreferentialAmount;
        }

        public void setPreferentialAmount(int PreferentialAmount) {
            this.PreferentialAmount = PreferentialAmount;
        }

        public Object getCreatedByID() {
            return CreatedByID;
        }

        public void setCreatedByID(Object CreatedByID) {
            this.CreatedByID = CreatedByID;
        }

        public String getCreatedOn() {
            return CreatedOn;
        }

        public void setCreatedOn(String CreatedOn) {
            this.CreatedOn = CreatedOn;
        }

        public Object getModifiedByID() {
            return ModifiedByID;
        }

        public void setModifiedByID(Object ModifiedByID) {
            this.ModifiedByID = ModifiedByID;
        }

        public String getModifiedOn() {
            return ModifiedOn;
        }

        public void setModifiedOn(String ModifiedOn) {
            this.ModifiedOn = ModifiedOn;
        }

        public int getSeq() {
            return Seq;
        }

        public void setSeq(int Seq) {
            this.Seq = Seq;
        }

        public Object getMemo() {
            return Memo;
        }

        public void setMemo(Object Memo) {
            this.Memo = Memo;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getDelFlag() {
            return DelFlag;
        }

        public void setDelFlag(int DelFlag) {
            this.DelFlag = DelFlag;
        }
    }
