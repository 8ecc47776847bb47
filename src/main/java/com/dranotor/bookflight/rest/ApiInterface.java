/*
 * Declares the HTTP endpoints of the booking backend as a Retrofit interface, so a Retrofit
 * instance can generate an implementation in which each method sends a POST to a path relative to
 * that instance's base URL. The converter attached to that instance serializes the request objects
 * and maps passed as @Body, and it parses each reply into the declared model type. Every method
 * except getFlightOffers returns a Call, which sends nothing until it is executed or enqueued.
 * getFlightOffers returns an RxJava Single instead: it sends when subscribed and delivers the
 * whole Response, so the caller sees the HTTP status as well as the body.
 */
package com.dranotor.bookflight.rest;

import com.dranotor.bookflight.controller.HasUserCredit.HasUserCreditResponse;
import com.dranotor.bookflight.models.BaseResponse;
import com.dranotor.bookflight.models.BookResponse.Result;
import com.dranotor.bookflight.models.CalculateResponse.CalculateDiscountResponse;
import com.dranotor.bookflight.models.FlightRequest;
import com.dranotor.bookflight.models.GetUpdateStatusRequest;
import com.dranotor.bookflight.models.InternationalCity.InternationalAirportsResponse;
import com.dranotor.bookflight.models.Refund_Models.GetPaymentTypeResponse;
import com.dranotor.bookflight.models.Refund_Models.GetRefundPassengersResponse;
import com.dranotor.bookflight.models.Refund_Models.RefundResponse;
import com.dranotor.bookflight.models.TempBook.ListOfTempBookResponse;
import com.dranotor.bookflight.models.TempBook.TempBookInfoResponse;
import com.dranotor.bookflight.models.TempBook.TempBookResponse;
import com.dranotor.bookflight.models.UpdatePreviousPaxResponse;
import com.dranotor.bookflight.models.UserLoginStatus.UserLoginStatusResponse;
import com.dranotor.bookflight.models.airtourmodels.queue.QueueActionRequest;
import com.dranotor.bookflight.models.airtourmodels.queue.QueueActionResponse;
import com.dranotor.bookflight.models.airtourmodels.queue.QueueCheckUnreadResponse;
import com.dranotor.bookflight.models.airtourmodels.queue.QueueReadDetailsResponse;
import com.dranotor.bookflight.models.airtourmodels.queue.QueueReadResponse;
import com.dranotor.bookflight.models.balance.BalanceResponse;
import com.dranotor.bookflight.models.bookModel.BookRequest;
import com.dranotor.bookflight.models.calendar.FlightOffersRequest;
import com.dranotor.bookflight.models.calendar.FlightOffersResponse;
import com.dranotor.bookflight.models.chargeBalance.ChargeRequest;
import com.dranotor.bookflight.models.chargeBalance.ChargeResponse;
import com.dranotor.bookflight.models.deletepreviouspax.DeletePreviousPaxRequest;
import com.dranotor.bookflight.models.deletepreviouspax.DeletePreviousPaxResponse;
import com.dranotor.bookflight.models.domesticcities.DomesticAirLine;
import com.dranotor.bookflight.models.domesticcities.DomesticAirportsResponse;
import com.dranotor.bookflight.models.domesticcities.GetCityRequest;
import com.dranotor.bookflight.models.passengers.PeopleResponse;
import com.dranotor.bookflight.models.passengers.SinglePerson;
import com.dranotor.bookflight.models.pnr.PnrRequest;
import com.dranotor.bookflight.models.pnr.PnrResponse;
import com.dranotor.bookflight.models.registerModels.RegisterRequest;
import com.dranotor.bookflight.models.registerModels.RegisterResponse;
import com.dranotor.bookflight.models.registerModels.RegistrationConfirmCodeRequest;
import com.dranotor.bookflight.models.searchModel.Searches;
import com.dranotor.bookflight.models.ticket.TicketRequest;
import com.dranotor.bookflight.models.ticket.TicketResponse;
import com.dranotor.bookflight.models.ticket.TicketRules.TicketRulesResponse;
import com.dranotor.bookflight.models.transactions.TransactionRequest;
import com.dranotor.bookflight.models.transactions.TransactionResponse;
import com.dranotor.bookflight.models.version.Device;
import com.dranotor.bookflight.models.version.VersionCheckResponse;
import com.dranotor.bookflight.models.voice.ChangeVoiceMassageToDbModelRequestModel;
import com.dranotor.bookflight.models.voice.FlightVoiceResponse;

import io.reactivex.Single;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * A Retrofit Call can be executed or enqueued only once, so the caller must clone it to retry the
 * same request.
 */
public interface ApiInterface {


    @POST("search")
    Call<Searches> getAvailableFlights(@Body FlightRequest mainRequest);


    /**
     * The same book path serves bookFlight and tempBook. Both send a BookRequest, and the two
     * methods differ only in the type the reply is parsed into.
     */
    @POST("book")
    Call<Result> bookFlight(@Body BookRequest mainRequest);

    @POST("book")
    Call<TempBookResponse> tempBook(@Body BookRequest mainRequest);

    @POST("usertickets")
    Call<TicketResponse> tickets(@Body TicketRequest body);

    @POST("usertransactions")
    Call<TransactionResponse> transaction(@Body TransactionRequest body);

    @POST("myreserves")
    Call<ListOfTempBookResponse> getTempBooks(@Body TicketRequest body);

    /**
     * This method takes no parameter, so the POST is sent with no body, and the reply is read as a
     * flat map from string keys to string values.
     */
    @POST("GetAllLogoes")
    Call<HashMap<String, String>> getAllLogoes();

    @POST("ConfirmToken")
    Call<BaseResponse> sendRegistrationConfirmCode(@Body RegistrationConfirmCodeRequest request);

    @POST("CompleteIssueTicket")
    Call<PnrResponse> getPnr(@Body PnrRequest request);

    @POST("Register")
    Call<RegisterResponse> registeration(@Body RegisterRequest request);

    /**
     * Unlike the other endpoints, this one sends the phone number as a phoneNumber URL query
     * parameter rather than in the request body.
     */
    @POST("ResendToken")
    Call<BaseResponse> resendRegistrationConfirmCode(@Query(value = "phoneNumber") String phoneNumber);


    /**
     * The map is serialized as the whole request body, so its keys become the field names the
     * server receives; the parameter's name has no effect on the request.
     */
    @POST("HasUserCredit")
    Call<HasUserCreditResponse> getHasUserCreditResponse(@Body HashMap<String,Long> HasUserCreditResponse);

    @POST("GetAirLineInfo")
    Call<DomesticAirLine> getInternationalAirlineNames(@Body HashMap<String, String> map);

    /**
     * GetCityInfo is also the path of getInternationalAirports below, which sends a free-form map
     * instead and parses the reply as a different type.
     */
    @POST("GetCityInfo")
    Call<DomesticAirportsResponse> getDomesticAirports(@Body GetCityRequest getCityRequest);


    @POST("GetCityInfo")
    Call<InternationalAirportsResponse> getInternationalAirports(@Body HashMap<String,Object> getCityRequest);

    @POST("GetAirLineDomesticInfo")
    Call<DomesticAirLine> getDomesticAirlineNames(@Body HashMap<String, String> map);

    @POST("GetAllDomesticLogoes")
    Call<HashMap<String, String>> getDomesticLogos();

    @POST("GetFareRules")
    Call<TicketRulesResponse> getTicketRules(@Body HashMap<String, Object> map);

    /**
     * The reply body is parsed as a bare boolean. CalculateDiscount below sends the same
     * BookRequest type.
     */
    @POST("CheckDiscountCode")
    Call<Boolean> checkDiscountTicketId(@Body BookRequest bookRequest);

    @POST("CalculateDiscount")
    Call<CalculateDiscountResponse> calculateDiscountResponseCall(@Body BookRequest bookRequest);

    @POST("Refund")
    Call<RefundResponse> refund(@Body HashMap<String,Object> refundRequest);

    @POST("MyReserve")
    Call<TempBookInfoResponse> getTempBookInfo(@Body HashMap<String,Object> map);

    @POST("GetPaymentType")
    Call<GetPaymentTypeResponse> getPaymentTypeRefund(@Body HashMap<String,String> map);

    @POST("GetPassengers")
    Call<GetRefundPassengersResponse> getRefundPassengers(@Body HashMap<String,String> map);

    /**
     * PreviousPassengers, TotalBalanceAction, the two queue reads without parameters and
     * userLoginStatusResponse take no parameter, so each of them sends a POST with no body.
     */
    @POST("GetPhoneBooks")
    Call<PeopleResponse> PreviousPassengers();

    @POST("AddPhoneBook")
    Call<UpdatePreviousPaxResponse> addPreviousPax(@Body SinglePerson person);

    @POST("DeletePhoneBook")
    Call<DeletePreviousPaxResponse> deletePreviousPax(@Body DeletePreviousPaxRequest request);

    @POST("EditPhoneBook")
    Call<UpdatePreviousPaxResponse> updatePreviousPax(@Body SinglePerson person);

    @POST("GetUserTotalBalance")
    Call<BalanceResponse> TotalBalanceAction();

    @POST("ChargeBalance")
    Call<ChargeResponse> ChargeBalanceAction(@Body ChargeRequest chargeRequest);

    @POST("VoiceBookFlight")
    Call<FlightVoiceResponse> voiceProcess(@Body ChangeVoiceMassageToDbModelRequestModel request);

    @POST("QueueCheckUnread")
    Call<QueueCheckUnreadResponse> getUnreadIssues();

    @POST("QueueRead")
    Call<QueueReadResponse> getQueueReadData();

    @POST("QueueAction")
    Call<QueueActionResponse> sendQueueAction(@Body QueueActionRequest actionRequest);

    @POST("QueueReadDetails")
    Call<QueueReadDetailsResponse> getQueueReadDetails(@Body HashMap<String,String> map);

    @POST("GetLastDeviceVersion")
    Call<VersionCheckResponse> VersionControl(@Body Device device);

    @POST("GetUserLoginStatus")
    Call<UserLoginStatusResponse> userLoginStatusResponse();

    /**
     * Wrapping the body in Response means that a non-2xx status arrives as a normal success
     * emission carrying the error body. Only failures of the request itself reach the Single's
     * error path.
     */
    @POST("SearchFlightCalendar2")
    Single<Response<FlightOffersResponse>> getFlightOffers(@Body FlightOffersRequest flightOffersRequest);

    /**
     * The reply body is a bare number, parsed as a Long.
     */
    @POST("GetUpdateStatus")
    Call<Long> getUpdateStatusTimeStamp(@Body GetUpdateStatusRequest updateStatusRequest);

}
