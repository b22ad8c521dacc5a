"""HR service, circle service and contact service.

HR (/hr/, hrRequestHelper) keeps a unit graph of two organisations (clientId 41 Tbilisi City Hall,
110 Kutaisi Municipality) with their employees, the persons 1..3 of persons.json
(data/hr/units.json, data/hr/employees.json), a working calendar (data/hr/holidays.json) and the
contracts: those it holds at start (data/hr/contracts.json: the contract of the seeded personal
document 10006) and those sent to it (in memory). Units: typeId 1 organisation, 2 department, 3 staff position.

  calendar/searchWorkingDays        working days after startDate: dayCount of them, or those up to
                                    endDate (HRProvider.searchWorkingDays: PriceService,
                                    OnlineRegistrationService.getDeadLineDateByFromTo)
  calendar/searchWorkingDates       working days in (startDate, endDate] (HRProvider
                                    .searchWorkingDates: OnlineRegistrationService)
  unitGraph/searchUnitWithPid       staff units the person with pid (data) holds today
                                    (HRProvider.checkStaffOrgUnitId: MotionService)
  unitGraph/searchRootUnit          root organisation of unit data or data.id, with the prId of its
                                    head (HRProvider.searchRootUnit, HrService.getMyBranch:
                                    DocumentService; HrService.getRootUnit: UpdateOldDataScheduler)
  unitGraph/getParentOrganization   nearest organisation above data.unitId (SignatureStaffService
                                    .getInfoByOrganization, SynchronizeService)
  unitGraph/getStaffCommissionInfoByRecordId  staff position of data.recordId and its holder at
                                    data.operationDate (SignatureStaffService)
  unitTempExecutor/get/firstExecutor  who executes data.unitId at data.currentDate: a temporary
                                    executor of a valid contract, else the holder (HrService
                                    .getFirstExecutor: TaskService.createInitialFreeTasks)
  employee/findByPrId               employee of person data in the performer's client (HrService
                                    .getEmployeeByPrId: DocumentService)
  employee/currentStatus            employee of data.personId and the positions held at
                                    data.operationDate (CaseDocReviewGroupService)
  employee/currentStatusNew         own positions and temporary executions of personId/employeeId
                                    at operationDate (HrService.currentStatusNew)
  contract/hr-visator/search        HR addressee (head of the organisation's HR department) and
                                    visators (head of data.unitId's department) (HrService
                                    .getHrVisaIssuers: HrController, DocumentService.hrHelper);
                                    data.type is not used: every contract type goes the same way
  contract/add                      stores a contract, keyed by statement.id (HrService.addContract)
  contract/status/edit              updates the status/order of the contract of statement.id
                                    (HrService.editContract: DocumentService, TaskService)
  contract/task/transfer            records a task handed on inside a contract (HrService
                                    .transferTask: TaskService)
Contract failures come back as {"error": keyword}, the convention HrService checks.

Circle service (/circle-service/, circleServiceRequestHelper):
  serviceObject/search              swimming pools filtered by the fields of data
                                    (CircleServiceProvider.getSwimmingPools; data/hr/pools.json)
Contact service (/contact/, contactRequestHelper):
  contact/select                    plain {contactId, email, phone} of data.id, no ResponseObject
                                    (ContactServiceProvider.getEmployeeContactInfo;
                                    data/hr/contacts.json)
"""
import datetime
import itertools
import time

from .common import LOCK, failed, load, ok

UNITS = {u["id"]: u for u in load("hr/units.json")}
EMPLOYEES = load("hr/employees.json")
HOLIDAYS = load("hr/holidays.json")
POOLS = load("hr/pools.json")
CONTACTS = load("hr/contacts.json")
PERSONS = {p["id"]: p for p in load("persons.json")}
CONTRACT_IDS = itertools.count(1)
CONTRACTS = {}
for held in load("hr/contracts.json"):
    held.update(id=next(CONTRACT_IDS), taskIds=[], statusHistory=[held.get("status")])
    CONTRACTS[held["id"]] = held
TRANSFERS = []
CONTRACT_STATUS_VALID = 1
MAX_DAYS = 3660


# --- helpers ------------------------------------------------------------------------------------

def data_of(body):
    """The "data" of a request that has one, else the body (currentStatusNew sends no wrapper)."""
    if isinstance(body, dict) and "data" in body:
        return body["data"]
    return body


def performer_client(body):
    performer = body.get("actionPerformer") if isinstance(body, dict) else None
    return (performer or {}).get("clientId")


def to_day(value, default=None):
    """A day from epoch millis (as Java sends dates) or "yyyy-MM-dd..."; None gives default/today."""
    if value is None or value == "":
        return default or datetime.date.today()
    if isinstance(value, (int, float)) or str(value).lstrip("-").isdigit():
        return datetime.date.fromtimestamp(int(value) / 1000.0)
    return datetime.date.fromisoformat(str(value)[:10])


def millis(day):
    """Local midnight of day in epoch millis (the program runs in the same time zone)."""
    return int(time.mktime(day.timetuple())) * 1000


def as_int(value):
    return None if value is None or value == "" else int(value)


def unit_chain(unit_id):
    """The unit and its ancestors up to the root."""
    chain, unit = [], UNITS.get(as_int(unit_id))
    while unit is not None:
        chain.append(unit)
        unit = UNITS.get(unit["parentId"])
    return chain


def holders(unit_id, day):
    """(employee, position) pairs of whoever holds the staff unit on day."""
    return [(e, p) for e in EMPLOYEES for p in e["positions"]
            if p["unitId"] == unit_id and to_day(p["activeFromDate"]) <= day <= to_day(p["activeToDate"])]


def head_staff(unit):
    """The unit itself when it is a staff position, else the head position right under it."""
    if unit["typeId"] == 3:
        return unit
    heads = [u for u in UNITS.values() if u["parentId"] == unit["id"] and u["typeId"] == 3 and u.get("head")]
    return heads[0] if heads else None


def employee_out(employee):
    person = PERSONS.get(employee["prId"], {})
    return {"id": employee["id"], "prId": employee["prId"], "pid": person.get("pid"),
            "firstName": person.get("firstName"), "lastName": person.get("lastName"),
            "signatureFileId": employee.get("signatureFileId")}


def unit_out(unit, day=None):
    """A unit of the graph with the prId of the person heading/holding it on day."""
    out = {k: unit.get(k) for k in ("id", "parentId", "clientId", "typeId", "name")}
    head = head_staff(unit)
    found = holders(head["id"], day or datetime.date.today()) if head else []
    out["prId"] = found[0][0]["prId"] if found else None
    return out


def position_out(employee, position):
    out = unit_out(UNITS[position["unitId"]])
    out["prId"] = employee["prId"]
    out["activeFromDate"] = millis(to_day(position["activeFromDate"]))
    out["activeToDate"] = millis(to_day(position["activeToDate"]))
    return out


def employees_of(pr_id, client_id=None):
    return [e for e in EMPLOYEES if e["prId"] == as_int(pr_id)
            and (client_id is None or e["clientId"] == as_int(client_id))]


def valid_contracts(day):
    with LOCK:
        contracts = list(CONTRACTS.values())
    return [c for c in contracts if c.get("status") == CONTRACT_STATUS_VALID
            and to_day(c.get("activeFrom"), datetime.date.min) <= day <= to_day(c.get("activeTo"), datetime.date.max)]


# --- working calendar ---------------------------------------------------------------------------

def is_working(day):
    return (day.weekday() < 5 and day.strftime("%m-%d") not in HOLIDAYS["yearly"]
            and day.isoformat() not in HOLIDAYS["dates"])


def working_days(search):
    """Working days after startDate: dayCount of them, else those up to endDate."""
    start = to_day(search.get("startDate"))
    count = as_int(search.get("dayCount"))
    end = to_day(search["endDate"]) if search.get("endDate") is not None else None
    if count is None and end is None:
        raise ValueError("dayCount or endDate is required")
    days, day = [], start
    for _ in range(MAX_DAYS):
        day += datetime.timedelta(days=1)
        if (count is not None and len(days) >= count) or (count is None and day > end):
            break
        if is_working(day):
            days.append(millis(day))
    return days


def calendar_working_days(body):
    return ok(working_days(data_of(body) or {}))


def calendar_working_dates(body):
    search = dict(data_of(body) or {})
    if search.get("endDate") is not None:
        search["dayCount"] = None
    return ok(working_days(search))


# --- unit graph ---------------------------------------------------------------------------------

def unit_with_pid(body):
    pid = data_of(body)
    pr_ids = [p["id"] for p in PERSONS.values() if p["pid"] == pid]
    today = datetime.date.today()
    return ok([position_out(e, p) for e in EMPLOYEES if e["prId"] in pr_ids for p in e["positions"]
               if to_day(p["activeFromDate"]) <= today <= to_day(p["activeToDate"])])


def search_root_unit(body):
    data = data_of(body)
    search = data if isinstance(data, dict) else {"id": data}
    chain = unit_chain(search.get("id"))
    if not chain:
        return failed("UNIT_NOT_FOUND")
    return ok(unit_out(chain[-1], to_day(search.get("operationDate"))))


def parent_organization(body):
    search = data_of(body) or {}
    orgs = [u for u in unit_chain(search.get("unitId"))[1:] if u["typeId"] == 1]
    if not orgs:
        return ok(None)
    out = unit_out(orgs[0], to_day(search.get("operationDate")))
    out["idNumber"] = orgs[0].get("idNumber")
    return ok(out)


def staff_commission_info(body):
    search = data_of(body) or {}
    found = [u for u in UNITS.values() if u.get("recordId") == as_int(search.get("recordId"))]
    if not found:
        return ok(None)
    unit = found[0]
    holder = holders(unit["id"], to_day(search.get("operationDate")))
    return ok({"id": unit["id"], "recordId": unit["recordId"], "name": unit["name"],
               "clientId": unit["clientId"], "employee": employee_out(holder[0][0]) if holder else None})


def first_executor(body):
    search = data_of(body) or {}
    day = to_day(search.get("currentDate"))
    chain = unit_chain(search.get("unitId"))
    staff = head_staff(chain[0]) if chain else None
    if staff is None:
        return ok(None)
    for contract in valid_contracts(day):
        if as_int(contract.get("unitId")) == staff["id"] and contract.get("tempExecutors"):
            executor = contract["tempExecutors"][0]
            found = employees_of(executor.get("prId"), staff["clientId"]) or employees_of(executor.get("prId"))
            if found:
                return ok(employee_out(found[0]))
    holder = holders(staff["id"], day)
    return ok(employee_out(holder[0][0]) if holder else None)


# --- employees ----------------------------------------------------------------------------------

def employee_by_pr_id(body):
    found = employees_of(data_of(body), performer_client(body))
    return ok(employee_out(found[0])) if found else failed("EMPLOYEE_NOT_FOUND")


def current_status(body):
    search = data_of(body) or {}
    day = to_day(search.get("operationDate"))
    found = employees_of(search.get("personId"), performer_client(body))
    if not found:
        return ok(None)
    graphs = [position_out(e, p) for e in found for p in e["positions"]
              if to_day(p["activeFromDate"]) <= day <= to_day(p["activeToDate"])]
    return ok({"employee": employee_out(found[0]), "unitGraphs": graphs})


def hierarchy(unit_id):
    return [unit_out(u) for u in unit_chain(unit_id)]


def current_status_new(body):
    """Own positions (actionTypeId 0) and units executed for an absent colleague (actionTypeId 1)."""
    search = data_of(body) or {}
    day = to_day(search.get("operationDate"))
    if search.get("employeeId") is not None:
        found = [e for e in EMPLOYEES if e["id"] == as_int(search["employeeId"])]
    else:
        found = employees_of(search.get("personId"))
    if not found:
        return ok(None)
    actions = []
    for employee in found:
        for p in employee["positions"]:
            if to_day(p["activeFromDate"]) <= day <= to_day(p["activeToDate"]):
                actions.append({"actionTypeId": 0, "myUnitGraph": unit_out(UNITS[p["unitId"]], day),
                                "myUnitGraphHierarchy": hierarchy(p["unitId"]), "actionUnitGraph": None,
                                "actionUnitGraphHierarchy": None, "actionUnitEmployee": None})
    own_units = {a["myUnitGraph"]["id"] for a in actions}
    for contract in valid_contracts(day):
        for executor in contract.get("tempExecutors") or []:
            if as_int(executor.get("prId")) == found[0]["prId"] and as_int(executor.get("id")) in own_units:
                absent = employees_of(contract.get("employeePersonId"))
                unit = UNITS.get(as_int(contract.get("unitId")))
                if unit is None:
                    continue
                actions.append({"actionTypeId": 1, "myUnitGraph": unit_out(UNITS[as_int(executor["id"])], day),
                                "myUnitGraphHierarchy": hierarchy(executor["id"]),
                                "actionUnitGraph": unit_out(unit, day), "actionUnitGraphHierarchy": hierarchy(unit["id"]),
                                "actionUnitEmployee": employee_out(absent[0]) if absent else None})
    return ok({"myEmployee": employee_out(found[0]), "myActions": actions})


# --- contracts ----------------------------------------------------------------------------------

def employee_unit(unit, day):
    holder = holders(unit["id"], day)
    if not holder:
        return None
    return {"id": unit["id"], "prId": holder[0][0]["prId"], "clientId": unit["clientId"]}


def hr_visators(body):
    search = data_of(body) or {}
    chain = unit_chain(search.get("unitId"))
    orgs = [u for u in chain if u["typeId"] == 1]
    if not orgs:
        return failed("UNIT_NOT_FOUND")
    today = datetime.date.today()
    hr_depts = [u for u in UNITS.values() if u["parentId"] == orgs[0]["id"] and u.get("hr")]
    hr_head = head_staff(hr_depts[0]) if hr_depts else None
    addressee = employee_unit(hr_head, today) if hr_head else None
    if addressee is None:
        return failed("HR_ADDRESSEE_NOT_FOUND")
    visators = []
    depts = [u for u in chain if u["typeId"] == 2]
    head = head_staff(depts[0]) if depts else None
    if head is not None and head["id"] not in (chain[0]["id"], hr_head["id"]):
        visator = employee_unit(head, today)
        visators = [visator] if visator else []
    return ok({"addressee": addressee, "visators": visators})


def contract_by_statement(statement_id):
    found = [c for c in CONTRACTS.values() if (c.get("statement") or {}).get("id") == statement_id]
    return found[0] if found else None


def contract_add(body):
    contract = dict(data_of(body) or {})
    statement_id = (contract.get("statement") or {}).get("id")
    if statement_id is None:
        return ok({"error": "CONTRACT_STATEMENT_IS_REQUIRED"})
    with LOCK:
        if contract_by_statement(statement_id) is not None:
            return ok({"error": "CONTRACT_ALREADY_EXISTS"})
        contract["id"] = next(CONTRACT_IDS)
        contract["clientId"] = performer_client(body)
        contract["taskIds"] = [t for t in [(contract.get("task") or {}).get("id")] if t is not None]
        contract["statusHistory"] = [contract.get("status")]
        CONTRACTS[contract["id"]] = contract
    return ok({"id": contract["id"], "status": contract.get("status")})


def contract_status_edit(body):
    change = data_of(body) or {}
    with LOCK:
        contract = contract_by_statement((change.get("statement") or {}).get("id"))
        if contract is None:
            return ok({"error": "CONTRACT_NOT_FOUND"})
        for key, value in change.items():
            if value is None or key == "statement":
                continue
            contract[key] = value
        statement = dict(contract.get("statement") or {})
        statement.update({k: v for k, v in (change.get("statement") or {}).items() if v is not None})
        contract["statement"] = statement
        contract["statusHistory"].append(change.get("status"))
    return ok({"id": contract["id"], "status": contract.get("status")})


def contract_task_transfer(body):
    task = dict(data_of(body) or {})
    with LOCK:
        found = [c for c in CONTRACTS.values() if task.get("parentId") in c["taskIds"]]
        if found and task.get("id") is not None:
            found[0]["taskIds"].append(task["id"])
            found[0]["currentTask"] = task
        task["contractId"] = found[0]["id"] if found else None
        task["transferId"] = len(TRANSFERS) + 1
        TRANSFERS.append(task)
    return ok({"id": task["transferId"], "contractId": task["contractId"]})


# --- circle service and contact service --------------------------------------------------------

def pool_matches(pool, search):
    for key, value in search.items():
        if value is None:
            continue
        if key == "name" and str(value).lower() not in pool["name"].lower():
            return False
        if key != "name" and str(pool.get(key)) != str(value):
            return False
    return True


def service_object_search(body):
    search = data_of(body) or {}
    return ok([p for p in POOLS if pool_matches(p, search)])


def contact_select(body):
    """Plain EmployeeContactInfo (postForObject): no ResponseObject, null when unknown."""
    wanted = str((data_of(body) or {}).get("id"))
    found = [c for c in CONTACTS if str(c["contactId"]) == wanted]
    return {k: found[0][k] for k in ("contactId", "email", "phone")} if found else None


ROUTES = {
    "/hr/calendar/searchWorkingDays": calendar_working_days,
    "/hr/calendar/searchWorkingDates": calendar_working_dates,
    "/hr/unitGraph/searchUnitWithPid": unit_with_pid,
    "/hr/unitGraph/searchRootUnit": search_root_unit,
    "/hr/unitGraph/getParentOrganization": parent_organization,
    "/hr/unitGraph/getStaffCommissionInfoByRecordId": staff_commission_info,
    "/hr/unitTempExecutor/get/firstExecutor": first_executor,
    "/hr/employee/findByPrId": employee_by_pr_id,
    "/hr/employee/currentStatus": current_status,
    "/hr/employee/currentStatusNew": current_status_new,
    "/hr/contract/hr-visator/search": hr_visators,
    "/hr/contract/add": contract_add,
    "/hr/contract/status/edit": contract_status_edit,
    "/hr/contract/task/transfer": contract_task_transfer,
    "/circle-service/serviceObject/search": service_object_search,
    "/contact/contact/select": contact_select,
}
