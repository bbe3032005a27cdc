/*
 * Holds one message with an id, type and status codes, a creation time string, the content text
 * and a bill reference, all accessed through accessors with no checks.
 */
package renrador.com.etcpark.model;

    public class Message {
        private String ID;
        /**
         * MessageType and Status are bare ints with no constants defined here, and they read 0
         * until set.
         */
        private int MessageType;
        private int Status;
        /**
         * RefBillNo is typed Object, unlike the String bill numbers in the other records, so
         * readers must check its runtime type before using it.
         */
        private Object RefBillNo;
        private String CreatedOn;
        private String MessageContent;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public int getMessageType() {
            return MessageType;
        }

        public void setMessageType(int MessageType) {
            this.MessageType = MessageType;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public Object getRefBillNo() {
            return RefBillNo;
        }

        public void setRefBillNo(Object RefBillNo) {
            this.RefBillNo = RefBillNo;
        }

        public String getCreatedOn() {
            return CreatedOn;
        }

        public void setCreatedOn(String CreatedOn) {
            this.CreatedOn = CreatedOn;
        }

        public String getMessageContent() {
            return MessageContent;
        }

        public void setMessageContent(String MessageContent) {
            this.MessageContent = MessageContent;
        }
    }
