/*
 * Flight data that nests a seats object, which wraps a list of seats. Each seat has a par price, a
 * seat message and a discount. Plain getters and setters let a JSON mapper fill it.
 */
package dxg.dxg_company.bean;

import java.util.List;

/**
 * 航班（searchFlyList 的一条），字段名与服务器 JSON 一致
 */
public class FlyBean {
    /**
     * Times are kept as unparsed strings; any formatting is up to callers.
     */
    private String depTime;
    private String arriTime;
    private String orgCityName;
    private String dstCityName;
    private String flightCompanyName;
    private String flightCompanyCode;
    /**
     * A wrapper object rather than a list, matching the extra nesting level:
     * getAirSeats().getAirSeat() reaches the seats.
     */
    private AirSeatsBean airSeats;

    public String getDepTime() {
        return depTime;
    }

    public void setDepTime(String depTime) {
        this.depTime = depTime;
    }

    public String getArriTime() {
        return arriTime;
    }

    public void setArriTime(String arriTime) {
        this.arriTime = arriTime;
    }

    public String getOrgCityName() {
        return orgCityName;
    }

    public void setOrgCityName(String orgCityName) {
        this.orgCityName = orgCityName;
    }

    public String getDstCityName() {
        return dstCityName;
    }

    public void setDstCityName(String dstCityName) {
        this.dstCityName = dstCityName;
    }

    public String getFlightCompanyName() {
        return flightCompanyName;
    }

    public void setFlightCompanyName(String flightCompanyName) {
        this.flightCompanyName = flightCompanyName;
    }

    public String getFlightCompanyCode() {
        return flightCompanyCode;
    }

    public void setFlightCompanyCode(String flightCompanyCode) {
        this.flightCompanyCode = flightCompanyCode;
    }

    public AirSeatsBean getAirSeats() {
        return airSeats;
    }

    public void setAirSeats(AirSeatsBean airSeats) {
        this.airSeats = airSeats;
    }

    public static class AirSeatsBean {
        private List<AirSeatBean> airSeat;

        public List<AirSeatBean> getAirSeat() {
            return airSeat;
        }

        public void setAirSeat(List<AirSeatBean> airSeat) {
            this.airSeat = airSeat;
        }

        //舱位
        public static class AirSeatBean {
            /**
             * The par price is a whole int, while the discount is a double.
             */
            private int parPrice;
            private String seatMsg;
            private double discount;

            public int getParPrice() {
                return parPrice;
            }

            public void setParPrice(int parPrice) {
                this.parPrice = parPrice;
            }

            public String getSeatMsg() {
                return seatMsg;
            }

            public void setSeatMsg(String seatMsg) {
                this.seatMsg = seatMsg;
            }

            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }
        }
    }
}
