/*
 * Holds one fault code with its description and a status string, and compares and hashes on all
 * three fields. The static ints name three states: new, cleared and both present.
 */
package com.priridor.struct;

import java.util.Objects;

public class FaultCodeItem{
    /**
     * These are non-final public ints, so any code can reassign them; the status field here is a
     * String and is never compared with them in this class.
     */
    public static int FAULTCODE_NEW =0;				// 新故障码
    public static int FAULTCODE_CLEAR = 1;			// 历史故障码
    public static int FAULTCODE_BOTH_HAVE = 2;		// 新故障码和历史故障吗同时存在
    
    private String code;
    private String content;
    private String status;
    
    public FaultCodeItem ( String code, String content ) {
        this . code = code;
        this.content = content;
    }
    
    /**
     * Reuses the two-argument constructor; when that one is used directly, status stays null.
     */
    public FaultCodeItem ( String code, String content, String status ) {
        this ( code, content );
        this.status = status;
    }
    
    @Override
    public boolean equals(Object o) {
        if ( this == o ) return true;
        // Matching on getClass means an instance of a subclass never equals a FaultCodeItem.
        if ( o == null || getClass () != o.getClass ()) return false;
        FaultCodeItem item = (FaultCodeItem) o;
        // Objects.equals treats two null fields as equal, so items with only code and content set
        // can match.
        return Objects.equals ( code, item.code ) && Objects .equals ( content, item.content ) && Objects.equals ( status, item.status );
    }
    
    public String getCode () {
        return code;
    }
    
    public String getContent () {
        return content;
    }
    
    public String getStatus () {
        return status;
    }
    
    @Override
    public int hashCode() {
        // Hashes the same three fields as equals; changing any of them through a setter after
        // putting the item into a hash-based collection changes its hash.
        return Objects.hash ( code, content , status);
    }

    public void setCode ( String code ) {
        this.code = code;
        
    }

    public void setContent ( String content ) {
        this.content = content;
    }

    public void setStatus ( String status ) {
        this.status = status;
    }

    @Override
    public String toString () {
        return "FaultCodeItem{" +
                "code='" + code + '\'' +
                ", content='" + content + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
