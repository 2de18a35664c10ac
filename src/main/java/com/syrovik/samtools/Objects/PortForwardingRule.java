/*
 * Port-forwarding rule with a name, internal and external ports and a protocol. It also has static
 * and enum helpers that map the protocols to the integers 0, 1 and 2 and back.
 */
package com.syrovik.samtools.Objects;

public class PortForwardingRule {

    /**
     * Same mapping as ProtocolType.intFromType. A null type throws NullPointerException at the
     * switch, and -1 is returned only for a constant with no case.
     */
    public static int intFromType(ProtocolType type)
    {
        switch (type)
        {
            case TCP: return 0;
            case UDP: return 1;
            case ICMP: return 2;
        }

        return -1;
    }

    /**
     * Any value other than 0, 1 or 2 falls back to TCP, so typeFromInt(-1) and typeFromInt(7) both
     * give TCP. Bad input therefore cannot be told apart from TCP after mapping.
     */
    public static ProtocolType typeFromInt(int value)
    {
        switch (value)
        {
            case 0: return ProtocolType.TCP;
            case 1: return ProtocolType.UDP;
            case 2: return ProtocolType.ICMP;
        }

        return ProtocolType.TCP;
    }

    public enum ProtocolType {
        TCP,UDP, ICMP;

        public static int intFromType(ProtocolType type) {
            switch (type) {
                case TCP: return 0;
                case UDP: return 1;
                case ICMP: return 2;
            }

            return -1;
        }

        /**
         * Returns lower-case protocol names such as "udp". "Unknown" is reached only for a
         * constant without a case.
         */
        public String asString() {
            switch (this) {
                case TCP: return "tcp";
                case UDP: return "udp";
                case ICMP: return "icmp";
            }

            return "Unknown";
        }

        public static ProtocolType typeFromInt(int value)
        {
            switch (value)
            {
                case 0: return ProtocolType.TCP;
                case 1: return ProtocolType.UDP;
                case 2: return ProtocolType.ICMP;
            }

            return ProtocolType.TCP;
        }

    }

    public String name;
    public int internalPort;
    public int externalPort;
    public ProtocolType ruleProtocol;

    public PortForwardingRule(String name, int internalPort, int externalPort, ProtocolType protocol) {
        this.name = "";
        this.internalPort = 0;
        this.externalPort = 0;
        this.ruleProtocol = ProtocolType.TCP;

        this.name = name;
        this.internalPort = internalPort;
        this.externalPort = externalPort;
        this.ruleProtocol = protocol;
    }


}
