package com.evtavo.connect;

public final class R {
    private R() {
    }

    public static final class array {
        public static int wifi_status = 2130903095;
        public static int wifi_status_with_ssid = 2130903096;

        private array() {
        }
    }

    public static final class xml {
        public static int filter_device = 2132213768;
        public static int stand_alone_chip_device = 2132213775;
        public static int stand_alone_chip_ethernet_device = 2132213776;

        private xml() {
        }
    }

    public static final class string {
        public static int bluetooth_close_connected = 2132018684;
        public static int bluetooth_connect_fail = 2132018686;
        public static int bluetooth_connect_fail_and_retry = 2132018687;
        public static int bluetooth_connect_lost = 2132018688;
        public static int bluetooth_connect_success = 2132018689;
        public static int bluetooth_connected = 2132018692;
        public static int bluetooth_connecting = 2132018694;
        public static int bluetooth_connection = 2132018695;
        public static int bluetooth_no_connected = 2132018698;
        public static int bluetooth_no_search_device = 2132018699;
        public static int bluetooth_pair_serial_no_fail = 2132018701;
        public static int bluetooth_reconnect = 2132018703;
        public static int bluetooth_scan_end = 2132018704;
        public static int bluetooth_scan_start = 2132018705;
        public static int bluetooth_scaning = 2132018706;
        public static int connected_via_wfa = 2132019241;
        public static int msg_dhcp_cable_status_down = 2132022246;
        public static int msg_dhcp_cable_status_linkup = 2132022247;
        public static int msg_dhcp_service_ip_allocation_status_fail = 2132022248;
        public static int msg_dhcp_service_ip_allocation_status_success = 2132022249;
        public static int msg_dhcp_start_service_status_fail = 2132022250;
        public static int msg_dhcp_start_service_status_success = 2132022251;
        public static int msg_dhcp_stop_service_status_fail = 2132022252;
        public static int msg_dhcp_stop_service_status_success = 2132022253;
        public static int msg_ethernet_connect_state_fail = 2132022254;
        public static int msg_ethernet_connect_state_fail_with_no_ip = 2132022255;
        public static int msg_ethernet_connect_state_success = 2132022256;
        public static int msg_serialport_connect_state_fail = 2132022259;
        public static int msg_serialport_connect_state_fail_with_no_power = 2132022260;
        public static int msg_serialport_connect_state_success = 2132022261;
        public static int msg_simulator_connect_state_fail = 2132022262;
        public static int msg_simulator_connect_state_success = 2132022263;
        public static int msg_system_dpulms_error_tips = 2132022264;
        public static int msg_system_error_tips = 2132022265;
        public static int msg_usb_connect_state_fail = 2132022266;
        public static int msg_usb_connect_state_success = 2132022267;
        public static int msg_usb_disconnect_state_fail = 2132022268;
        public static int msg_usb_disconnect_state_success = 2132022269;
        public static int msg_usb_state_device_not_support = 2132022270;
        public static int msg_usb_state_no_device_detected = 2132022271;
        public static int msg_usb_state_no_exclusive_access = 2132022272;
        public static int msg_usb_state_no_permission = 2132022273;
        public static int msg_wifi_connect_state_fail = 2132022274;
        public static int msg_wifi_connect_state_fail_for_wifi_priority = 2132022275;
        public static int msg_wifi_connect_state_fail_with_no_ip = 2132022276;
        public static int msg_wifi_connect_state_success = 2132022277;
        public static int msg_wifi_not_set_service_ip_port = 2132022278;
        public static int msg_wifi_state_no_active = 2132022279;
        public static int wifi_not_in_range = 2132026187;
        public static int wifi_remembered = 2132026189;
        public static int wifi_security_none = 2132026190;
        public static int wifi_security_psk_generic = 2132026191;
        public static int wifi_security_wep = 2132026192;
        public static int wifi_security_wpa = 2132026193;
        public static int wifi_security_wpa2 = 2132026194;
        public static int wifi_security_wpa_wpa2 = 2132026195;

        private string() {
        }
    }
}
