/*
 * Mutable holder for one train search result, with a plain getter and setter per field so a JSON
 * library can fill it by name. Seats are nested as trainSeats.trainSeat, a list of TrainSeatBean
 * entries. Each entry keeps a seat name, a price and a remaining-ticket count, all as strings.
 */
package dxg.dxg_company.fuwu.act.bean;

import java.util.List;

/**
 * 火车票查询结果的一条（searchTrainList 的 data.train），字段名与服务器 JSON 一致
 */
public class TicketBean {
    private String currentStartStationName;
    private String currentEndStationName;
    private String trainNumber;
    private String startTime;
    private String endTime;
    /**
     * Kept as the server's string; no duration parsing happens here.
     */
    private String runTime;
    /**
     * Wrapper mirroring the JSON nesting: the seat list sits one level down under trainSeat, so
     * renaming either level stops that data from binding.
     */
    private TrainSeatsBean trainSeats;

    public String getCurrentStartStationName() {
        return currentStartStationName;
    }

    public void setCurrentStartStationName(String currentStartStationName) {
        this.currentStartStationName = currentStartStationName;
    }

    public String getCurrentEndStationName() {
        return currentEndStationName;
    }

    public void setCurrentEndStationName(String currentEndStationName) {
        this.currentEndStationName = currentEndStationName;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRunTime() {
        return runTime;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

    public TrainSeatsBean getTrainSeats() {
        return trainSeats;
    }

    public void setTrainSeats(TrainSeatsBean trainSeats) {
        this.trainSeats = trainSeats;
    }

    public static class TrainSeatsBean {
        /**
         * Stays null when the response has no trainSeat array, since nothing assigns a default.
         */
        private List<TrainSeatBean> trainSeat;

        public List<TrainSeatBean> getTrainSeat() {
            return trainSeat;
        }

        public void setTrainSeat(List<TrainSeatBean> trainSeat) {
            this.trainSeat = trainSeat;
        }

        //席别
        public static class TrainSeatBean {
            private String seatName;
            /**
             * Price and remaining count are strings, so any arithmetic or comparison needs parsing
             * first.
             */
            private String seatPrice;
            private String remainderTrainTickets;

            public String getSeatName() {
                return seatName;
            }

            public void setSeatName(String seatName) {
                this.seatName = seatName;
            }

            public String getSeatPrice() {
                return seatPrice;
            }

            public void setSeatPrice(String seatPrice) {
                this.seatPrice = seatPrice;
            }

            public String getRemainderTrainTickets() {
                return remainderTrainTickets;
            }

            public void setRemainderTrainTickets(String remainderTrainTickets) {
                this.remainderTrainTickets = remainderTrainTickets;
            }
        }
    }
}
