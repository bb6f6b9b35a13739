/*
 * RecyclerView adapter that turns each TicketBean into a train row inflated from
 * item_train_ticket. onBindViewHolder copies stations, train number and times straight from the
 * bean, converts the run time through secToTime into a "时"/"分钟" label, and builds a seat summary
 * from the bean's seat list. secToTime and unitFormat are static helpers that format a count of
 * seconds into zero-padded fields. Row taps are passed with the bound position to the listener
 * given to setmItemClickListener.
 */
package dxg.dxg_company.fuwu.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import dxg.dxg_company.R;
import dxg.dxg_company.fuwu.act.bean.TicketBean;

import java.util.List;

public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.TickViewholder> {
    /**
     * Held by reference; getItemCount reads its current size.
     */
    private List<TicketBean> list;
    private OnItemClickListener mItemClickListener;

    public TicketAdapter(List<TicketBean> list) {
        this.list = list;
    }

    public void setmItemClickListener(TicketAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Callback receiving the tapped row view and the position it was bound at.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    @Override
    public TickViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_train_ticket, parent, false);
        TickViewholder viewholder = new TickViewholder(view);
        return viewholder;

    }

    @Override
    public void onBindViewHolder(final TickViewholder holder, final int position) {
        // The listener is checked at bind time, so rows bound before setmItemClickListener stay
        // unclickable until they are bound again.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(v, position);
                }
            });
        }
        holder.tvStart.setText(list.get(position).getCurrentStartStationName());
        holder.tvEnd.setText(list.get(position).getCurrentEndStationName());
        holder.tvTrainType.setText(list.get(position).getTrainNumber());
        holder.tvTimeStart.setText(list.get(position).getStartTime());
        holder.tvTvTimeEnd.setText(list.get(position).getEndTime());

        String time = list.get(position).getRunTime();
        // runTime must be a decimal integer string, which secToTime reads as seconds; any other
        // text makes parseInt throw NumberFormatException.
        int i = Integer.parseInt(time);
        String s = secToTime(i);
        Log.e("e_s", "s= " + s);
        String[] strings = s.split(":");
        String s1 = strings[0];
        // The first two fields of secToTime's result fill the label: 5400 gives "01:30:00" and
        // "01时30分钟"; below 3600 seconds the fields are minutes and seconds, and 0 gives "00:00"
        // and "00时00分钟".
        holder.tvAccount.setText(s1 + "时" + strings[1] + "分钟");
        Log.e("w","list.size()= "+list.size());
        // getTrainSeats() must not be null; only the list inside it may be null.
        List<TicketBean.TrainSeatsBean.TrainSeatBean> trainSeat = list.get(position).getTrainSeats().getTrainSeat();


        // Each seat is shown as "name:count张", separated by spaces. An empty list shows "无票".
        if (trainSeat != null) {
            if (trainSeat.size() == 1) {
                holder.tvZuowei.setText(trainSeat.get(0).getSeatName() + ":" + trainSeat.get(0).getRemainderTrainTickets() + "张");
            } else if (trainSeat.size() == 2) {
                holder.tvZuowei.setText(trainSeat.get(0).getSeatName() + ":" + trainSeat.get(0).getRemainderTrainTickets() + "张" + " " + trainSeat.get(1).getSeatName() + ":" + trainSeat.get(1).getRemainderTrainTickets() + "张");
            } else if (trainSeat.size() == 3) {
                holder.tvZuowei.setText(trainSeat.get(0).getSeatName() + ":" + trainSeat.get(0).getRemainderTrainTickets() + "张" + " " + trainSeat.get(1).getSeatName() + ":" + trainSeat.get(1).getRemainderTrainTickets() + "张" + " " + trainSeat.get(2).getSeatName() + ":" + trainSeat.get(2).getRemainderTrainTickets() + "张");
            } else if (trainSeat.size() == 4) {
                holder.tvZuowei.setText(trainSeat.get(0).getSeatName() + ":" + trainSeat.get(0).getRemainderTrainTickets() + "张" + " " + trainSeat.get(1).getSeatName() + ":" + trainSeat.get(1).getRemainderTrainTickets() + "张" + " " + trainSeat.get(2).getSeatName() + ":" + trainSeat.get(2).getRemainderTrainTickets() + "张" + " " + trainSeat.get(3).getSeatName() + ":" + trainSeat.get(3).getRemainderTrainTickets() + "张");
            } else if (trainSeat.isEmpty()) {
                holder.tvZuowei.setText("无票");
            } else {
                // Five or more seats are joined the same way as the spelled-out branches, so a
                // format change has to be made in both places.
                StringBuilder sb = new StringBuilder();
                for (int k = 0; k < trainSeat.size(); k++) {
                    if (k > 0) sb.append(" ");
                    sb.append(trainSeat.get(k).getSeatName()).append(":").append(trainSeat.get(k).getRemainderTrainTickets()).append("张");
                }
                holder.tvZuowei.setText(sb.toString());
            }

        }else {
            holder.tvZuowei.setText("无票");
        }


    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * 时间
     *
     * @param time
     * @return
     */
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Zero or negative input gives "00:00".
        if (time <= 0)
            return "00:00";
        else {
            // Under an hour the result has two fields, minutes and seconds: 125 gives minute 2,
            // second 5, "02:05".
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // 100 hours or more, from 360000 seconds up, is capped at "99:59:59".
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                // Seconds left after whole hours and minutes; 5400 gives minute 90, then hour 1,
                // minute 30, second 0.
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    public static String unitFormat(int i) {
        String retStr = null;
        // Pads 0 to 9 to two digits, so 7 becomes "07"; negatives and values from 10 up are
        // printed as they are.
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    public static class TickViewholder extends RecyclerView.ViewHolder {
        protected LinearLayout ll_visible;
        protected TextView tvStart;
        protected TextView tvTrainType;
        protected TextView tvEnd;
        protected TextView tvTimeStart;
        protected TextView tvAccount;
        protected TextView tvTvTimeEnd;
        protected TextView tvZuowei;

        /**
         * Looks up the row's views once per inflated layout so binding only sets text.
         */
        public TickViewholder(View itemView) {
            super(itemView);
            ll_visible = (LinearLayout) itemView.findViewById(R.id.ll_visible);
            tvStart = (TextView) itemView.findViewById(R.id.tv_start);
            tvTrainType = (TextView) itemView.findViewById(R.id.tv_train_type);
            tvEnd = (TextView) itemView.findViewById(R.id.tv_end);
            tvTimeStart = (TextView) itemView.findViewById(R.id.tv_time_start);
            tvAccount = (TextView) itemView.findViewById(R.id.tv_account);
            tvTvTimeEnd = (TextView) itemView.findViewById(R.id.tv_tv_time_end);
            tvZuowei = (TextView) itemView.findViewById(R.id.tv_zuowei);

        }
    }

}
