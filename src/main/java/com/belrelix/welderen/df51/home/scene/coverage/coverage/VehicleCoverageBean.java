/*
 * Pairs an input index with a name, and both the getters and the setters turn null into an empty
 * string, so neither read ever returns null.
 */
package com.belrelix.welderen.df51.home.scene.coverage.coverage;

public class VehicleCoverageBean {
    private String inputIndex;
    private String name;

    public String getInputIndex() {
        return inputIndex == null ? "" : inputIndex;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setInputIndex(String inputIndex) {
        this.inputIndex = inputIndex == null ? "" : inputIndex;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }
}
