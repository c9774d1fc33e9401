/*
 * Holds the IPv4 settings of one network interface as plain strings: broadcast address, subnet
 * mask, own address, gateway and nameserver. No value is parsed or checked, so the setters accept
 * any string, null included, and toString prints each value as stored.
 */
package com.evtavo.connect.physics.utils;

public class Inet4BroadcastAddress {
    private String broadcastAddress;    // the broadcast IP-Address
    private String subNetMaskAddress;   // the subNetMask to broadcastAddress
    private String localIPAddress;      // the own IP-Address
    private String networkGatewayAddress;       // Network gateway
    private String dnsAddress;      // nameserver (dns)

    public Inet4BroadcastAddress(String broadcastAddress, String subNetMaskAddress, String localIPAddress) {
        this.broadcastAddress = broadcastAddress;
        this.subNetMaskAddress = subNetMaskAddress;
        this.localIPAddress = localIPAddress;
        // Gateway and DNS are not constructor parameters; they start as empty strings rather than
        // null until their setters are called.
        this.networkGatewayAddress = "";
        this.dnsAddress = "";
    }
    /**
     * Delegates with three empty strings, so a new instance has all five fields empty.
     */
    public Inet4BroadcastAddress() {
        this("","","");
    }

    public String getBroadcastAddress() {
        return broadcastAddress;
    }

    public String getDnsAddress() {
        return dnsAddress;
    }

    public String getLocalIPAddress() {
        return localIPAddress;
    }

    public String getNetworkGatewayAddress() {
        return networkGatewayAddress;
    }

    public String getSubNetMaskAddress() {
        return subNetMaskAddress;
    }

    public void setBroadcastAddress(String broadcastAddress) {
        this.broadcastAddress = broadcastAddress;
    }

    public void setDnsAddress(String dnsAddress) {
        this.dnsAddress = dnsAddress;
    }

    public void setLocalIPAddress(String localIPAddress) {
        this.localIPAddress = localIPAddress;
    }

    public void setNetworkGatewayAddress(String networkGatewayAddress) {
        this.networkGatewayAddress = networkGatewayAddress;
    }

    public void setSubNetMaskAddress(String subNetMaskAddress) {
        this.subNetMaskAddress = subNetMaskAddress;
    }

    @Override
    public String toString() {
        // A null field prints as broadcastAddress='null', while an empty one prints as
        // broadcastAddress=''.
        return "Inet4BroadcastAddress{" +
                "broadcastAddress='" + broadcastAddress + '\'' +
                ", subNetMaskAddress='" + subNetMaskAddress + '\'' +
                ", localIPAddress='" + localIPAddress + '\'' +
                ", networkGatewayAddress='" + networkGatewayAddress + '\'' +
                ", dnsAddress='" + dnsAddress + '\'' +
                '}';
    }
}
