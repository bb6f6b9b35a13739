/*
 * RecyclerView adapter that turns each FlyBean into a flight row: onCreateViewHolder inflates
 * item_fly_ticket and caches its eight text views in FlyViewHodler, and onBindViewHolder copies
 * times, cities, airline and the first seat's price, class and discount into them. Row taps are
 * forwarded with the bound position to the listener supplied through setmItemClickListener.
 */
package dxg.dxg_company.fuwu.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dxg.dxg_company.R;
import dxg.dxg_company.adapter.XrecyclerviewAdapter;
import dxg.dxg_company.bean.FlyBean;

import java.util.List;

public class FlyAdapter extends RecyclerView.Adapter<FlyAdapter.FlyViewHodler> {
    /**
     * Held by reference; getItemCount reads its current size, so changes need a notify call on
     * this adapter before rows reflect them.
     */
    private final List<FlyBean> list;
    private XrecyclerviewAdapter.OnItemClickListener mItemClickListener;

    public FlyAdapter(List<FlyBean> list) {
        this.list = list;
    }



    @Override
    public FlyViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fly_ticket,parent,false);
        FlyViewHodler flyViewHodler = new FlyViewHodler(view);

        return flyViewHodler;
    }

    @Override
    public void onBindViewHolder(FlyViewHodler holder, final int position) {
        // The listener field is read only when a row is tapped, so it must be set before the first
        // tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the adapter position captured when this row was bound.
                mItemClickListener.onItemClick(v,position);
            }
        });

        FlyBean flyBean = list.get(position);
        String arriTime = flyBean.getArriTime();
        String depTime = flyBean.getDepTime();
        String orgCityName = flyBean.getOrgCityName();
        String dstCityName = flyBean.getDstCityName();
        String flightCompanyName = flyBean.getFlightCompanyName();
        String flightCompanyCode = flyBean.getFlightCompanyCode();

        holder.tvTimeStart.setText(depTime);
        holder.tvTimeEnd.setText(arriTime);
        holder.tvLou.setText(orgCityName);
        holder.tvLou2.setText(dstCityName);
        // Name and code are joined with no separator, so name N and code CA give "NCA".
        holder.tvHangkong.setText(flightCompanyName+flightCompanyCode);


       FlyBean.AirSeatsBean airSeats = flyBean.getAirSeats();
        List<FlyBean.AirSeatsBean.AirSeatBean> airSeat = airSeats.getAirSeat();
        // Only the first seat is shown, so every FlyBean needs a non-null airSeats holding at
        // least one seat.
        FlyBean.AirSeatsBean.AirSeatBean airSeatBean = airSeat.get(0);
        int parPrice = airSeatBean.getParPrice();
        String seatMsg = airSeatBean.getSeatMsg();
        double discount = airSeatBean.getDiscount();
        holder.tvPrice.setText(String.valueOf(parPrice));
        holder.tv_cangwei.setText(seatMsg);
        // The discount is a double, so 7.5 shows as "7.5折" and 8 as "8.0折".
        holder.tv_discount.setText(discount+"折");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Caches the row's text views once per inflated layout so binding only sets text.
     */
    public static class FlyViewHodler extends RecyclerView.ViewHolder {
        protected TextView tvTimeStart;
        protected TextView tvLou;
        protected TextView tvTimeEnd;
        protected TextView tvLou2;
        protected TextView tvPrice;
        protected TextView tvHangkong;
        protected TextView tv_cangwei;
        protected TextView tv_discount;

        public FlyViewHodler(View itemView) {
            super(itemView);
            tvTimeStart= (TextView) itemView.findViewById(R.id.tv_time_start);
            tvLou= (TextView) itemView.findViewById(R.id.tv_lou);
            tvTimeEnd= (TextView) itemView.findViewById(R.id.tv_time_end);
            tvLou2= (TextView) itemView.findViewById(R.id.tv_lou2);
            tvPrice= (TextView) itemView.findViewById(R.id.tv_price);
            tvHangkong= (TextView) itemView.findViewById(R.id.tv_hangkong);
            tv_cangwei= (TextView) itemView.findViewById(R.id.tv_cangwei);
            tv_discount= (TextView) itemView.findViewById(R.id.tv_discount);
        }
    }

    /**
     * Takes XrecyclerviewAdapter's listener type, not the interface nested below.
     */
    public void setmItemClickListener(XrecyclerviewAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener=mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view,int position);
    }
}
