package com.renvenix.diagnosemodule;


/**
 * The FCA secure-gateway exchange the engine passes on: the ECU challenge (hex), the ECU's state and, for signing,
 * the commands by serial number.
 */
public class BasicFCADataBean extends com.renvenix.diagnosemodule.bean.BasicBean {

    private String ecuChallenge;
    private int state;

    /** One command of the exchange: serial number and the command as hex digits. */
    public static class FCACMDData implements java.io.Serializable {
        private int sn;
        private String cmd;
    
        public int getSn() {
            return sn;
        }
    
        public void setSn(int sn) {
            this.sn = sn;
        }
    
        public String getCmd() {
            return cmd;
        }
    
        public void setCmd(String cmd) {
            this.cmd = cmd;
        }
    }

    public String getEcuChallenge() {
        return ecuChallenge;
    }

    public void setEcuChallenge(String ecuChallenge) {
        this.ecuChallenge = ecuChallenge;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
